/*
 * Binds each MonthPlayCardRecord to one row of a caller-chosen layout, showing the record's date
 * string and work time.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonservice.attendance.bean.MonthPlayCardRecord;

public class MonthPlayCardAdapter extends BaseQuickAdapter<MonthPlayCardRecord, BaseViewHolder> {

    public MonthPlayCardAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    protected void convert(BaseViewHolder helper, MonthPlayCardRecord item) {
        // The layout id given to the constructor must contain both tvDay and tvHour, since both
        // texts are set for every row.
        helper.setText(R.id.tvDay, item.getData_str())

                .setText(R.id.tvHour, item.getWorkTime());

    }
}
