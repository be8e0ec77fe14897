/*
 * Binds ZhiBanBiao records to attendance_zhibanbiao_adapter_item_new rows with no background
 * striping and no action icons, only the target names and the date text. A null or empty target
 * list shows a placeholder. Otherwise the names are joined with ';' and the current user's name,
 * matched by mobile number against AppPrefs, is wrapped in red font markup that Html.fromHtml
 * renders; iv_red_point is shown only in that case.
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

public class ZhiBanBiaoNewAdapter extends BaseQuickAdapter<ZhiBanBiao, BaseViewHolder> {


    public ZhiBanBiaoNewAdapter(List<ZhiBanBiao> list) {
        super(R.layout.attendance_zhibanbiao_adapter_item_new, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiBanBiao item) {
        int position = helper.getLayoutPosition();
        // Gets this row's position once per target that matches the user, so it is non-empty
        // exactly when the user is listed.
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
                // Deletes the separator left after the last name; the list is non-empty here, so
                // one always exists.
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

    }
}
