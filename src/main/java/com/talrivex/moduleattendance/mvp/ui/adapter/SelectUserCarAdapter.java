/*
 * Shows selectable vehicles, each with a selected or unselected marker, brand number, details, oil
 * quantity and a picture. Taps on the status area go to the adapter's child click listener. The
 * marker only reflects item.isSelected(), so the caller must toggle that flag and refresh the row.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.attendance.bean.VechicleInfoBean;

public class SelectUserCarAdapter extends BaseQuickAdapter<VechicleInfoBean, BaseViewHolder> {

    public SelectUserCarAdapter(int id) {
        super(id);
    }


    @Override
    protected void convert(BaseViewHolder helper, VechicleInfoBean item) {
        helper.addOnClickListener(R.id.llStatus);
        if (item.isSelected()) {
            helper.setImageResource(R.id.ivStatus, R.drawable.attendance_iv_car_selected);
        } else {
            helper.setImageResource(R.id.ivStatus, R.drawable.attendance_iv_car_un_selected);
        }
        // Uses the layout position to hide the divider on the last row, so with 3 items it is
        // hidden at position 2. The other branch shows it again on recycled rows.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setGone(R.id.viewDivider, false);
        } else {
            helper.setGone(R.id.viewDivider, true);
        }
        helper.setText(R.id.tvCarInfo, item.getBrandNumber())
                .setText(R.id.tvCarData, item.getVehiceInfo())
                .setText(R.id.tvOilInfo, item.getOilQuantity());
        // An empty or null picture path shows the default drawable directly. Otherwise the path
        // goes through ZwtUtils.fixUrl and is loaded by the loader fetched from the app component.
        if (!TextUtils.isEmpty(item.getPicture())) {
            ImageView iv = helper.getView(R.id.ivCarPic);
            ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            loader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(item.getPicture())).setImageView(iv).
                    setImageWidth(R.drawable.attendance_vehicel_default).build());
        } else {
            helper.setImageResource(R.id.ivCarPic, R.drawable.attendance_vehicel_default);
        }

    }

}
