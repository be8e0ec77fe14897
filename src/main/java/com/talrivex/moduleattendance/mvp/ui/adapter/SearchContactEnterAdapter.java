/*
 * Shows one contact per row with the name, "department/position" and a face image. The image is
 * the loaded photo cropped to a circle when photoStatus is 1, and a fixed not-enrolled drawable
 * otherwise.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.attendance.bean.ContactEnter;

public class SearchContactEnterAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SearchContactEnterAdapter(List<Object> data) {
        super(R.layout.attendance_adapter_search_contact_enter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object dataItem) {
        // Items arrive as Object, so any item that is not a ContactEnter throws ClassCastException
        // here.
        ContactEnter contactEnter = (ContactEnter) dataItem;
        helper.setText(R.id.tvTitle, contactEnter.getContactName())
                .setText(R.id.tvPosition, contactEnter.getDeptName() + "/" + contactEnter.getPosition());
        ImageView ivEnterStaute = helper.getView(R.id.ivEnterStaute);
        if (contactEnter.getPhotoStatus() == 1) {
            // The loader is fetched from the app component on each bind, and the photo address
            // passes through ZwtUtils.fixUrl before loading.
            ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            loader.loadImage(mContext, ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(contactEnter.getPhotoAddress())).setImageView(ivEnterStaute).setCircleCrop(true)
                    .setImageWidth(R.drawable.public_img_head_default).build());
        } else {
            ivEnterStaute.setImageResource(R.drawable.attendance_userface_no_enter);
        }
    }

}
