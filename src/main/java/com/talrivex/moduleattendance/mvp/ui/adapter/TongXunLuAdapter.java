/*
 * Lists entries by name with an icon that shows the selected image when isIschecked() is true and
 * the grey one otherwise.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.attendance.bean.TongXunLu;

public class TongXunLuAdapter extends BaseQuickAdapter<TongXunLu, BaseViewHolder> {

    public TongXunLuAdapter(List<TongXunLu> data) {
        super(R.layout.attendance_tongxunlu_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongXunLu item) {
        // Both branches set the icon so a recycled row never keeps the previous item's check
        // state.
        if (item.isIschecked()) {
            helper.setImageResource(R.id.ivSet, R.drawable.attentdance_img_btn_select_select);
        }else {
            helper.setImageResource(R.id.ivSet, R.drawable.attentdance_img_btn_select_gray);
        }
        helper.setText(R.id.tv_name, item.getGovname());
    }

}
