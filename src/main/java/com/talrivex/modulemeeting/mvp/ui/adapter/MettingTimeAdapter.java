/*
 * Binds room-booking entries held as JsonMap rows: meeting name, date, applicant, contact number
 * and the begin-end time range, plus a call area that appears only when a mobile number is
 * present.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonservice.safeJson.JsonMap;

public class MettingTimeAdapter extends BaseQuickAdapter<JsonMap, BaseViewHolder> {
    public MettingTimeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonMap item) {
        String userName = item.getString("createUserName");
        // With a position P, the applicant reads "<name> (P)"; without one, it is just the name.
        if (!TextUtils.isEmpty(item.getString("createUserPosition"))) {
            userName = item.getString("createUserName") + " (" + item.getString("createUserPosition") + ")";
        }
        helper.setText(R.id.tvName, item.getString("name"))
                .setText(R.id.tvDate, item.getString("date"))
                .setText(R.id.tvUser, "申请人：" + userName)
                .setText(R.id.tvMobile, "联系方式：" + item.getString("createUserMobile"))
                .setText(R.id.tvTime, item.getString("beginTime") + "-" + item.getString("endTime"));
        // cslCall is hidden when the mobile number is null or empty, while ivCall stays registered
        // for child clicks.
        if (TextUtils.isEmpty(item.getString("createUserMobile"))) {
            helper.setGone(R.id.cslCall, false);
        } else {
            helper.setGone(R.id.cslCall, true);
        }
        helper.addOnClickListener(R.id.ivCall);
    }
}
