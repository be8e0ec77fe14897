/*
 * Shows one day's attendance detail as a mixed list. String items become date title rows, and
 * every other item is cast to MyAttendanceDetail.ClocksListBean and shown as a clock-in row. A
 * MultiTypeDelegate picks the layout per item, and convert switches on the resulting view type to
 * fill status, time, Wi-Fi, location and icons. The company id and fixed location are set through
 * setters and change only what the location line shows for normal records.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.talrivex.moduleattendance.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.MyAttendanceDetail;

public class MyAttendanceDetailAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {
    /**
     * Compared against two literal ids in convert; a null value simply never matches.
     */
    private String companyId;

    public void setFixedLocation(String fixedLocation) {
        this.fixedLocation = fixedLocation;
    }

    /**
     * Replaces the location text of normal records only when companyId matches and this value is
     * non-empty.
     */
    private String fixedLocation;


    public MyAttendanceDetailAdapter(List<Object> data) {
        super(data);
        // Type 0 for String items and 1 for anything else; convert's case 1 cast assumes every
        // non-String item is a ClocksListBean.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                if (entity instanceof String)
                    return 0;
                return 1;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.attendance_adapter_my_attend_detail_title)
                .registerItemType(1, R.layout.attendance_adapter_my_attend_detail_item);
    }

    @Override
    public void registerItemProvider() {

    }

    @Override
    protected int getViewType(Object o) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Switching on the holder's view type keeps the binding consistent with the layout the
        // delegate chose for this position.
        switch (helper.getItemViewType()) {

            case 0:
                String dateStr = (String) item;
                helper.setText(R.id.tvTitle, dateStr);
                break;
            case 1:
                MyAttendanceDetail.ClocksListBean bean = (MyAttendanceDetail.ClocksListBean) item;
                helper.setText(R.id.tv_attend_shift, bean.getClocks_type_title());
                helper.setText(R.id.tv_time, bean.getCheck_time());

                String wifiName = bean.getWifi_name();
                helper.setText(R.id.tv_wifi, wifiName);
                String addressStr = bean.getAddress();
                addressStr = TextUtils.isEmpty(addressStr) ? "暂无位置信息" : addressStr;
                helper.setText(R.id.tv_location, addressStr);
                // equals is called on getIs_normal(), and any value other than "1" takes the
                // abnormal branch.
                if (bean.getIs_normal().equals("1")) {
                    //正常出勤
                    helper.setText(R.id.tv_status, "正常考勤");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.public_color_06CB7E));
                    helper.setGone(R.id.v_questionmark, false);
                    // The tag is set in both branches so a recycled row never carries an earlier
                    // remark, and clearing the listener makes taps on normal rows do nothing.
                    helper.getView(R.id.ll_status_container).setTag(bean.getRemark_str());
                    helper.getView(R.id.ll_status_container).setOnClickListener(null);

                    //指定公司的定位统一显示固定地址
                    if (("6447".equals(companyId) || "6558".equals(companyId)) && !TextUtils.isEmpty(fixedLocation)) {
                        helper.setText(R.id.tv_location, fixedLocation);
                    }
                } else {
                    helper.setText(R.id.tv_status, "异常考勤");
                    helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.public_color_981f24));
                    helper.getView(R.id.v_questionmark).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_status_container).setTag(bean.getRemark_str());
                    helper.getView(R.id.ll_status_container).setOnClickListener(remarkClickListener);
                }
                // Device type 0 keeps the Wi-Fi and location icons; any other value switches to
                // device icons and overwrites the location text, which also overrides the
                // fixed-location replacement above because it runs later.
                if (bean.getDeviceType() == 0) {
                    helper.setImageResource(R.id.v_wifi_icon, R.drawable.attendance_skin_img_wifi_play_card_white);
                    helper.setImageResource(R.id.v_location_icon, R.drawable.attendance_skin_img_location_play_card_white);
                } else {
                    helper.setImageResource(R.id.v_wifi_icon, R.drawable.attendance_skin_img_device_play_card);
                    helper.setImageResource(R.id.v_location_icon, R.drawable.attendance_skin_img_device_play_card_face);
                    helper.setText(R.id.tv_location, "设备人脸识别成功");
                }
                break;
        }
    }

    /**
     * Reads the remark from the tapped container's tag, which convert set for that row; a null or
     * empty remark opens no dialog.
     */
    private View.OnClickListener remarkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String remark = (String) view.getTag();
            if (!TextUtils.isEmpty(remark)) {
                MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(mContext);
                mBuilder.content(remark);
                mBuilder.positiveText("知道了");
                mBuilder.show();
            }
        }
    };

    /**
     * Rows already on screen keep their old location text until they are rebound.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
