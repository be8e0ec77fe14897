/*
 * Binds PlayCardRecord rows in a clock-in record list: status label, optional remark, time, a
 * Wi-Fi line, an address line and a child click on the update area. Records with device type 0
 * show Wi-Fi and location and prefer an address from the clock item whose gov id matches the one
 * set through setGovId. Other device types show device icons and a fixed face-recognition message.
 * setShowOnDutyLabel swaps the off-duty status text for on-duty.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.ClockItems;
import me.jessyan.armscomponent.commonservice.attendance.bean.PlayCardRecord;

public class PlayCardRecordAdapter extends BaseQuickAdapter<PlayCardRecord, BaseViewHolder> {

    @BindView(R2.id.tvState)
    TextView tvState;
    @BindView(R2.id.tvTime)
    TextView tvTime;
    @BindView(R2.id.ivWifi)
    View ivWifi;
    @BindView(R2.id.tvWifi)
    TextView tvWifi;
    @BindView(R2.id.ivAddress)
    View ivAddress;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.vDivider)
    View vDivider;
    /**
     * Matched against each clock item's gov id in getAddressForGov; stays 0 until setGovId is
     * called.
     */
    private int govId;
    public PlayCardRecordAdapter(List<PlayCardRecord> data) {
        super(R.layout.attendance_adapter_playcard_record_item, data);

    }

    private boolean showOnDutyLabel;//是否需要将下班标签改为上班

    @Override
    protected void convert(BaseViewHolder helper, PlayCardRecord item) {
        String statusStr = item.getStatus_str();
        helper.setText(R.id.tvState, statusStr);
        // The status is written first and overwritten only when the flag is on and the text equals
        // the off-duty label exactly.
        if (showOnDutyLabel && item.getStatus_str().equals("下班")) {
            helper.setText(R.id.tvState, "上班");
        }

        // The remark row's visibility is set on every bind so recycled rows do not keep a stale
        // remark.
        if (TextUtils.isEmpty(item.getRemarks())) {
            helper.setGone(R.id.ll_remarks, false);
        } else {
            helper.setGone(R.id.ll_remarks, true);
            helper.setText(R.id.tv_remark, item.getRemarks());
        }
        helper.setText(R.id.tvTime, item.getTime());

        if (item.getDeviceType() == 0) {
            //Wi-Fi或定位

            String wifiStr = item.getWifi();
            // A missing Wi-Fi name hides the icon and shows an empty string rather than null.
            if (TextUtils.isEmpty(wifiStr)) {
                helper.setGone(R.id.ivWifi, false);
                wifiStr = "";
            } else {
                helper.setGone(R.id.ivWifi, true);
            }

            helper.setImageResource(R.id.ivWifi, R.drawable.attendance_skin_img_wifi_play_card_white);

            helper.setText(R.id.tvWifi, wifiStr);
            helper.setImageResource(R.id.ivAddress, R.drawable.attendance_skin_img_location_play_card_white);
            // A matching gov clock item's address wins over the record's own address. For example,
            // with govId 5 and clock items whose gov ids are 3 and 5, the second item's address is
            // shown. If that address is empty, the record's own address is used instead.
            String govAddress = getAddressForGov(item);
            if (!TextUtils.isEmpty(govAddress)) {
                helper.setGone(R.id.ivAddress, true);
                helper.setText(R.id.tvAddress, govAddress);
            } else {
                String addressStr = item.getAddress();
                if (TextUtils.isEmpty(addressStr)) {
                    helper.setGone(R.id.ivAddress, false);
                    addressStr = "暂无位置信息";
                } else {
                    helper.setGone(R.id.ivAddress, true);
                }
                helper.setText(R.id.tvAddress, addressStr);
            }

        } else {
            //目前的设备就是人脸
            String wifiStr = item.getWifi();
            // For device rows the Wi-Fi icon follows the name, and the address icon follows the
            // record's address, but the address text is always the fixed face-recognition message.
            if (TextUtils.isEmpty(wifiStr)) {
                helper.setGone(R.id.ivWifi, false);
                wifiStr = "";
            } else {
                helper.setGone(R.id.ivWifi, true);
            }
            helper.setImageResource(R.id.ivWifi, R.drawable.attendance_skin_img_device_play_card);
            helper.setText(R.id.tvWifi, wifiStr);

            String addressStr = item.getAddress();
            if (TextUtils.isEmpty(addressStr)) {
                helper.setGone(R.id.ivAddress, false);
            } else {
                helper.setGone(R.id.ivAddress, true);
            }
            helper.setImageResource(R.id.ivAddress, R.drawable.attendance_skin_img_device_play_card_face);
            helper.setText(R.id.tvAddress, "设备人脸识别成功");
        }
        // Registers the update area as a child view whose taps go to the adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.layUpdatePlayCard);
    }

    /**
     * Affects only rows bound after the call, since convert reads the flag at bind time.
     */
    public void setShowOnDutyLabel(boolean showOnDutyLabel) {
        this.showOnDutyLabel = showOnDutyLabel;
    }

    public void setGovId(int govId) {
        this.govId = govId;
    }

    /*for gov*/
    private String getAddressForGov(PlayCardRecord item) {
        // Returns the address of the first clock item whose gov id equals govId, or an empty
        // string when none match, which makes convert fall back to the record's own address.
        List<ClockItems> items = item.getClockItems();
        for (ClockItems clockItems : items) {
            if (clockItems.getGovId() == govId) {
                return clockItems.getAddress();
            }
        }
        return "";
    }
}
