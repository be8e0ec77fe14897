/*
 * Shows a list of FuncModuleInfo items through one fixed item layout, putting each item's image
 * resource into grid_item_img and its title into grid_item_tv.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.zwtcontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.FuncModuleInfo;

/**
 * 更多页面中功能模块布局的adapter
 */
public class FuncModuleAdapter extends BaseQuickAdapter<FuncModuleInfo, BaseViewHolder> {

    public FuncModuleAdapter(@Nullable List<FuncModuleInfo> data) {
        super(R.layout.adapter_more_fragment_func_module_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuncModuleInfo item) {
        // Hands off to the protected bindFuncModule, so a subclass can change what a cell shows
        // without overriding convert.
        bindFuncModule(helper, item);
    }

    protected void bindFuncModule(BaseViewHolder helper, FuncModuleInfo item) {
        helper.setImageResource(R.id.grid_item_img, item.getImageResId());
        helper.setText(R.id.grid_item_tv, item.getTitle());
    }
}
