/*
 * Renders PlayCardRecord rows into a caller-chosen layout with time, Wi-Fi name and address,
 * substituting fixed placeholder text when the Wi-Fi name or address is empty.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public class MonthViewDetailAdapter extends BaseQuickAdapter<PlayCardRecord, BaseViewHolder> {


    public MonthViewDetailAdapter(int layoutId) {
        super(layoutId);

    }

    @Override
    protected void convert(BaseViewHolder helper, PlayCardRecord item) {
        helper.setText(R.id.tvTime, item.getTime());
        String wifiStr = item.getWifi();
        // TextUtils.isEmpty treats null and "" alike, so a missing Wi-Fi name shows the
        // placeholder rather than a blank or null.
        wifiStr = TextUtils.isEmpty(wifiStr) ? "无" : wifiStr;
        helper.setText(R.id.tvWifi, wifiStr);
        String addressStr = item.getAddress();
        addressStr = TextUtils.isEmpty(addressStr) ? "暂无位置信息" : addressStr;
        helper.setText(R.id.tvAddress, addressStr);
    }
}
