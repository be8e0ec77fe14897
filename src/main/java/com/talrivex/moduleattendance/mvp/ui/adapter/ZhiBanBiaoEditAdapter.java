/*
 * Binds ZhiBanBiaoNew records to attendance_zhibanbiao_adapter_item_edit rows for editing. A
 * record whose isSelected flag is set shows its llEdit panel and the selected background; others
 * hide the panel and use the normal background. The target names, red highlight for the current
 * user, red dot and date line are built the same way as in the other duty-list adapters. Clicks on
 * tvAlter, tvDelete, iv_add and iv_edit all go to the adapter's item child-click listener, which
 * must tell them apart by view id.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

public class ZhiBanBiaoEditAdapter extends BaseQuickAdapter<ZhiBanBiaoNew, BaseViewHolder> {


    public ZhiBanBiaoEditAdapter(List<ZhiBanBiaoNew> data) {
        super(R.layout.attendance_zhibanbiao_adapter_item_edit, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBanBiaoNew item) {
        helper.addOnClickListener(R.id.tvAlter);
        helper.addOnClickListener(R.id.tvDelete);
        int position = helper.getLayoutPosition();
        // Selection lives on the item itself, so the host must change isSelected and have the row
        // bound again for the panel to move.
        if (item.isSelected()) {
            helper.setGone(R.id.llEdit, true);
            helper.setBackgroundRes(R.id.llContent, R.drawable.attendance_bg_zhiban_edit_item_selected);
        }else{
            helper.setGone(R.id.llEdit, false);
            helper.setBackgroundRes(R.id.llContent, R.drawable.attendance_bg_zhiban_edit_item_normal);
        }
        List<Integer> list = new ArrayList<>();
        StringBuffer targetNames = new StringBuffer();
        if (item.getTarget() != null) {
            if (item.getTarget().isEmpty()) {
                targetNames.append("未指定");
            } else {
                String phone = AppPrefs.getUserPhone();
                for (ZhiBanBiaoTarget bean : item.getTarget()) {
                    // A target with a null mobile would throw here.
                    if (bean.getTargetmobile().equals(phone)) {
                        list.add(position);
                        targetNames.append("<font color='red'>" + bean.getTargetname() + "</font>");
                    } else {
                        targetNames.append(bean.getTargetname());
                    }
                    targetNames.append(";");
                }
                // Removes the final ';' appended inside the loop; the list is non-empty on this
                // branch, so there is always one to remove.
                targetNames.deleteCharAt(targetNames.length() - 1);
            }
        } else {
            targetNames.append("未指定");
        }
        if (list.contains(position)) {
            helper.setVisible(R.id.iv_red_point, true);
        } else {
            helper.setVisible(R.id.iv_red_point, false);
        }
        helper.setText(R.id.tv_name, Html.fromHtml(targetNames.toString()));
        helper.setText(R.id.tv_date, item.getWorkday_mounth() + " " + item.getWeek());


        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_edit);
    }
}
