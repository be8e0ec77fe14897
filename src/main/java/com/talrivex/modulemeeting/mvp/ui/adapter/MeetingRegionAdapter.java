/*
 * Shows each MeetingBean's name in the tvTitle view of a row layout that the caller supplies.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

public class MeetingRegionAdapter extends BaseQuickAdapter<MeetingBean,BaseViewHolder> {
    /**
     * The layout given here must contain a tvTitle view.
     */
    public MeetingRegionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingBean item) {
        helper.setText(R.id.tvTitle,item.getName());
    }
}
