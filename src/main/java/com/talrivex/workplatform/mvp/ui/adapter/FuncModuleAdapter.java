package com.talrivex.workplatform.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.workplatform.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;

/** Modules on a grid, each with its icon, title and unread badge, faded when the unit has it off. */
public class FuncModuleAdapter extends BaseQuickAdapter<FuncModuleInfo, BaseViewHolder> {
    public FuncModuleAdapter(List<FuncModuleInfo> data) {
        super(R.layout.workplatform_item_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncModuleInfo item) {
        helper.setText(R.id.tvAppName, item.getTitle());
        helper.setGone(R.id.tvAppBadge, item.getUnReadNoticeCount() > 0);
        helper.setText(R.id.tvAppBadge, String.valueOf(item.getUnReadNoticeCount()));
        ImageView icon = helper.getView(R.id.ivAppIcon);
        icon.setImageResource(item.getImageResId());
        icon.setAlpha(item.isCanUseModule() ? 1f : 0.4f);
    }
}
