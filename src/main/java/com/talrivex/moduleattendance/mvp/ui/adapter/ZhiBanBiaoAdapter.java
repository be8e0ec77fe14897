/*
 * Binds each ZhiBanBiao record to one attendance_zhibanbiao_adapter_item row. Each row gets a
 * striped background and the record's targets joined by semicolons, with the current user's own
 * name in red and a red dot beside it, followed by the workday text and the week. The mode,
 * showActions and selectedIndex fields are set from outside and read only inside convert, so rows
 * already on screen keep their old icons until they are bound again. Taps on iv_add and iv_edit
 * reach the adapter's item child-click listener.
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

public class ZhiBanBiaoAdapter extends BaseQuickAdapter<ZhiBanBiao, BaseViewHolder> {


    public ZhiBanBiaoAdapter(List<ZhiBanBiao> data) {
        super(R.layout.attendance_zhibanbiao_adapter_item, data);

    }

    /**
     * Only consulted when mode is "1"; false hides both action icons.
     */
    private boolean showActions = false;
    /**
     * When actions are shown in mode "1", 0 shows the add icon and any other value shows the edit
     * icon.
     */
    private int selectedIndex;
    private String mode;

    @Override
    protected void convert(BaseViewHolder helper, ZhiBanBiao item) {
        int position = helper.getLayoutPosition();
        // Even layout positions get white and odd ones grey, so neighbouring rows alternate.
        if (position % 2 == 0) {
            helper.setBackgroundRes(R.id.layItem, R.color.public_white);
        } else {
            helper.setBackgroundRes(R.id.layItem, R.color.color_EEEEEE);
        }
        // Receives this row's position once per matching target, so the contains check below
        // simply means the user is among the targets.
        List<Integer> list = new ArrayList<>();
        StringBuffer targetNames = new StringBuffer();
        if (item.getTarget() != null) {
            if (item.getTarget().isEmpty()) {
                targetNames.append("未指定");
            } else {
                // The current user's own entry is shown in red
                String phone = AppPrefs.getUserPhone();
                for (ZhiBanBiaoTarget bean : item.getTarget()) {
                    // Each target needs a non-null mobile, since equals is called on it.
                    if (bean.getTargetmobile().equals(phone)) {
                        list.add(position);
                        targetNames.append("<font color='red'>" + bean.getTargetname() + "</font>");
                    } else {
                        targetNames.append(bean.getTargetname());
                    }
                    targetNames.append(";");
                }
                // Drops the trailing separator: targets A (the user) and B give "<font
                // color='red'>A</font>;B", which Html.fromHtml renders with A in red.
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
        if ("1".equals(mode)) {
            if (showActions) {
                // With BaseViewHolder.setGone, true means visible and false means gone.
                if (selectedIndex == 0) {
                    helper.setGone(R.id.iv_add, true);
                    helper.setGone(R.id.iv_edit, false);
                } else {
                    helper.setGone(R.id.iv_add, false);
                    helper.setGone(R.id.iv_edit, true);
                }
            } else {
                helper.setGone(R.id.iv_add, false);
                helper.setGone(R.id.iv_edit, false);
            }
            // The first row's date uses the highlight colour only in mode "1"; every other case
            // uses the title colour.
            if (position == 0) {
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.public_color_CE241D));
            } else {
                helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.public_color_title));
            }
        } else {
            helper.setGone(R.id.iv_add, false);
            helper.setGone(R.id.iv_edit, false);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.public_color_title));
        }
        // Both listeners are registered even when the icons are gone.
        helper.addOnClickListener(R.id.iv_add);
        helper.addOnClickListener(R.id.iv_edit);
    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
