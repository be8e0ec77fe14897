/*
 * Binds dining consumption records with shop name, a negated amount, time and a selection icon.
 * `editMode` controls only whether the select icon is visible. The icon image itself follows each
 * item's `isSelect()` flag, which the host toggles before refreshing.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public class DiningConsumeRecordAdapter extends BaseQuickAdapter<DiningConsumeRecord, BaseViewHolder> {
    boolean editMode;

    public DiningConsumeRecordAdapter(List<DiningConsumeRecord> data) {
        super(R.layout.mine_item_dining_recent_consume, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, DiningConsumeRecord item) {
        // The amount is shown as a debit by prefixing "-", e.g. money 12.5 displays "-12.5".
        holder.setText(R.id.tvFood, item.getShopName()).
                setText(R.id.tv_consume_amout, "-" + item.getMoney())
                .setText(R.id.tv_consume_time, item.getYears());
        // `setGone(id, true)` makes the view visible, so the select icon appears only in edit
        // mode.
        if (editMode) {
            holder.setGone(R.id.iv_select, true);
        } else {
            holder.setGone(R.id.iv_select, false);
        }
        // Both images are set explicitly so that a recycled holder does not keep another record's
        // selection.
        if (item.isSelect()) {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_ok);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_no);
        }
    }
}
