/*
 * Lists vehicles with a summary line, finish time, oil quantity, description and status name. It
 * colours the status text by status code and loads the vehicle picture through the app's image
 * loader. Every bind writes all texts, the colour and the image, so recycled rows keep nothing
 * from their previous item.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

public class VehiclleListAdapter extends BaseQuickAdapter<VechicleInfoBean, BaseViewHolder> {

    public VehiclleListAdapter(List<VechicleInfoBean> data) {
        super(R.layout.attendance_adapter_vehicle_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, VechicleInfoBean item) {
        // Brand and limit are joined without separators, so brand B2 with limit 4 gives "B2限乘4人".
        helper.setText(R.id.tvCarInfo, item.getBrandNumber() + "限乘" + item.getLimitNumber() + "人")
                .setText(R.id.tvFinishTime, item.getFinishTimeShow())
                .setText(R.id.tvInfo, item.getOilQuantity())
                .setText(R.id.tvCarBrief, item.getVehiceInfo())
                .setText(R.id.tvStatus, item.getStatusName());
        TextView tvStatus = helper.getView(R.id.tvStatus);
        int status = item.getStatus();
        // Status 1, 2 and 4 each get their own colour. Any other status gets the layout's text
        // colour.
        if (status == 1) {
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.attendance_car_empty));
        } else if (status == 2) {
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.attendance_car_maintain));
        } else if (status == 4) {
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.attendance_car_in));
        } else {
            // This branch matters for recycling: without it, a row reused from status 1, 2 or 4
            // would keep that colour.
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.public_color_title));
        }
        ImageView iv = helper.getView(R.id.ivCar);
        // The loader is called only when a picture path is present; otherwise the default vehicle
        // drawable is shown. The default vehicle drawable is passed to the builder.
        if (!TextUtils.isEmpty(item.getPicture())) {
            // The loader is fetched from the app component on each bind, and the picture path
            // passes through ZwtUtils.fixUrl before loading.
            ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            loader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(item.getPicture())).setImageView(iv).
                    setImageWidth(R.drawable.attendance_vehicel_default).build());
        } else {
            iv.setImageResource(R.drawable.attendance_vehicel_default);
        }

    }
}
