/*
 * Binds invitee rows with name and phone and exposes edit and delete buttons as child clicks. A
 * selected item is highlighted by drawing a stroke on the row's root. The root must be a
 * `ShadowLayout` because `itemView` is cast directly.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lihang.ShadowLayout;
import com.talrivex.modulemine.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.VisitorItemBean;

public class InviteInfoAdapter extends BaseQuickAdapter<VisitorItemBean, BaseViewHolder> {
    public InviteInfoAdapter(List<VisitorItemBean> data) {
        super(R.layout.mine_invite_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorItemBean item) {
        helper.addOnClickListener(R.id.ivEdit);
        helper.addOnClickListener(R.id.ivDelete);
        helper.setText(R.id.tvName, item.getName()).setText(R.id.tvPhone, item.getMobile());
        // The cast requires `mine_invite_info_item` to have a `ShadowLayout` as its root,
        // otherwise binding throws ClassCastException.
        ShadowLayout sl_root = (ShadowLayout) helper.itemView;
        // Unselected rows reset the color and width explicitly so that a recycled row loses a
        // previous highlight.
        if (item.isSelect()) {
            sl_root.setStrokeColor(Color.parseColor("#C01F2E"));
            // The 1.5dp stroke is converted to pixels for the current screen density.
            sl_root.setStrokeWidth(SizeUtils.dp2px(1.5f));
        } else {
            sl_root.setStrokeColor(Color.TRANSPARENT);
            sl_root.setStrokeWidth(SizeUtils.dp2px(0f));
        }
    }
}
