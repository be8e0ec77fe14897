/*
 * Binds popup rows from string maps, showing the "title" value and showing the check mark only
 * when "status" is exactly "1".
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import java.util.List;
import java.util.Map;

public class MeetingSelectPopupAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public MeetingSelectPopupAdapter(int layoutResId, List<Map<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tvName, item.get("title"));
        // Here true makes ivSelect visible and false makes it GONE, so a missing status hides the
        // mark.
        helper.setGone(R.id.ivSelect, "1".equals(item.get("status")));
    }
}
