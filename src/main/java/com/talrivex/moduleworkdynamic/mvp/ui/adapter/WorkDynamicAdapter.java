/*
 * Binds work-plan rows in one of two layouts chosen by userInfoMode: contact name, position and
 * unread marker, or a date header shown only where the begin time changes. Both layouts then fill
 * status, level and content, with a placeholder when content is empty.
 */
package com.talrivex.moduleworkdynamic.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleworkdynamic.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;

public class WorkDynamicAdapter extends BaseQuickAdapter<WorkPlan.RowsBean, BaseViewHolder>  {
    /**
     * Read on every bind; false by default, which selects the date-grouped layout.
     */
    boolean userInfoMode;

    public WorkDynamicAdapter(List<WorkPlan.RowsBean> data) {
        super(R.layout.workdynamic_adapter_work_dynamic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlan.RowsBean item) {
        // setGone shows the view when passed true and sets it GONE when passed false, so each mode
        // shows its own views and hides the other mode's.
        helper.setGone(R.id.tvDate, !userInfoMode);
        helper.setGone(R.id.layUserInfo, userInfoMode);
        helper.setGone(R.id.tvDateBottom, userInfoMode);
        helper.setGone(R.id.layDate, !userInfoMode);

        if (userInfoMode) {
            helper.setText(R.id.tvName, item.getContactName())
                    .setText(R.id.tvPosition, item.getPosition());

            if (TextUtils.isEmpty(item.getContent())) {
                helper.setGone(R.id.tvDateBottom, false);
            } else {
                helper.setGone(R.id.tvDateBottom, true);
                helper.setText(R.id.tvDateBottom, item.getBeginTime());
            }

            helper.setGone(R.id.layUnreadMsg, !item.isRead());
        } else {
            // Subtracts header rows so the index matches getData(); with one header, adapter
            // position 3 is data item 2.
            int position = helper.getAdapterPosition()-getHeaderLayoutCount();
            if (position == 0) {
                helper.setGone(R.id.layDate, true);
            } else {
                WorkPlan.RowsBean preItem = getData().get(position - 1);
                // Begin times are compared as strings: for rows with times A, A, B the header
                // shows on the first and third rows only.
                if (preItem.getBeginTime().equals(item.getBeginTime())) {
                    helper.setGone(R.id.layDate, false);
                } else {
                    helper.setGone(R.id.layDate, true);
                }
            }
            helper.setText(R.id.tvDate, item.getBeginTime());
        }

        if (TextUtils.isEmpty(item.getContent())) {
            helper.setVisible(R.id.vContext, false);
            helper.setText(R.id.tvStatus, "").setText(R.id.tvLevel, "");
            helper.setText(R.id.tvContext, "没有任何安排");
        } else {
            helper.setVisible(R.id.vContext, true);
            helper.setText(R.id.tvStatus, item.getStatusName());

            helper.setText(R.id.tvLevel, "【"+item.getLevelName()+"】");
            String colorStr = WorkPlan.levelDataToColorStr(item.getLevelName());
            helper.setTextColor(R.id.tvLevel, Color.parseColor(colorStr));

            helper.setText(R.id.tvContext, item.getContent());
        }
    }

    public void setUserInfoMode(boolean userInfoMode) {
        this.userInfoMode = userInfoMode;
    }
}
