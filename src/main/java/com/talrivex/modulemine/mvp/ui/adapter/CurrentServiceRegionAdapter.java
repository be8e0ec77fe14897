/*
 * Binds service-region rows that show a region name and its activation status. Status 2 shows a
 * fixed status label. Any other status shows a clickable status text, colored dark for status 1
 * and light otherwise. The click on `tv_status` is registered on every bind, and the host handles
 * it through the adapter's child-click callback.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;

public class CurrentServiceRegionAdapter extends BaseQuickAdapter<CurrentServiceRegion, BaseViewHolder> {
    public CurrentServiceRegionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurrentServiceRegion item) {
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_already_ok = helper.getView(R.id.tv_already_ok);
        // Registered unconditionally, even when the status view is hidden below.
        helper.addOnClickListener(R.id.tv_status);
        helper.setText(R.id.tv_area_name, item.getRegionName());
        // INVISIBLE is used rather than GONE so that both status views keep their layout space and
        // the row width stays stable between the two states.
        if (item.getStatus() == 2) {
            tv_already_ok.setVisibility(View.VISIBLE); //已开通
            tv_status.setVisibility(View.INVISIBLE);
            tv_already_ok.setText(item.getStatusName());
        } else {
            tv_already_ok.setVisibility(View.INVISIBLE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(item.getStatusName());
            // Any status other than 1 or 2, such as 0, falls through to the light color.
            if (item.getStatus() == 1) {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.mine_dart_color));
            } else {
                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.mine_light_color));
            }
        }
    }
}
