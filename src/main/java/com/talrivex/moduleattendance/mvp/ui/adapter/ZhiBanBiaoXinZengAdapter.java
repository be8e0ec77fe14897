/*
 * Binds ZhiBanBiao records into the same attendance_zhibanbiao_adapter_item layout that
 * ZhiBanBiaoAdapter uses. Rows are striped and show the same semicolon-joined target names, with
 * the current user in red. Unlike that adapter it holds no mode or selection state: every row
 * shows the add icon and hides the edit icon, and only iv_add is wired to the item child-click
 * listener. iv_red_point is left as the layout sets it.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoTarget;

public class ZhiBanBiaoXinZengAdapter extends BaseQuickAdapter<ZhiBanBiao, BaseViewHolder> {


    public ZhiBanBiaoXinZengAdapter(List<ZhiBanBiao> data) {
        super(R.layout.attendance_zhibanbiao_adapter_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBanBiao item) {
        int position = helper.getLayoutPosition();
        // Even positions get white and odd ones grey; the position is read at bind time, so the
        // stripes follow each row's current place.
        if (position % 2 == 0) {
            helper.setBackgroundRes(R.id.layItem, R.color.public_white);
        } else {
            helper.setBackgroundRes(R.id.layItem, R.color.color_EEEEEE);
        }
        List<Integer> list = new ArrayList<>();
        StringBuffer targetNames = new StringBuffer();
        if (item.getTarget() != null) {
            if (item.getTarget().isEmpty()) {
                targetNames.append("未指定");
            } else {
                String phone = AppPrefs.getUserPhone();
                for (ZhiBanBiaoTarget bean : item.getTarget()) {
                    if (bean.getTargetmobile().equals(phone)) {
                        list.add(position);
                        targetNames.append("<font color='red'>" + bean.getTargetname() + "</font>");
                    } else {
                        targetNames.append(bean.getTargetname());
                    }
                    targetNames.append(";");
                }
                // Strips the trailing ';' left after the last name.
                targetNames.deleteCharAt(targetNames.length() - 1);
            }
        } else {
            targetNames.append("未指定");
        }
        helper.setText(R.id.tv_name, Html.fromHtml(targetNames.toString()));
        helper.setText(R.id.tv_date, item.getWorkday_mounth() + " " + item.getWeek());
        // True keeps iv_add visible; false sets iv_edit to gone.
        helper.setGone(R.id.iv_add, true);
        helper.setGone(R.id.iv_edit, false);
        helper.addOnClickListener(R.id.iv_add);
    }


}
