package com.talrivex.workplatform.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.workplatform.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.businessplatform.bean.PlatformUnreadEntity;

/** The OA statistics tiles: a count over its title. */
public class PlatformUnreadAdapter extends BaseQuickAdapter<PlatformUnreadEntity, BaseViewHolder> {
    public PlatformUnreadAdapter(List<PlatformUnreadEntity> data) {
        super(R.layout.workplatform_item_unread, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformUnreadEntity item) {
        helper.setText(R.id.tvUnreadCount, item.getUnReadCount());
        helper.setText(R.id.tvUnreadTitle, item.getTitle());
    }
}
