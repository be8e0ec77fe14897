/*
 * Renders a list of strings as date rows. A string that parses as yyyy-MM-dd is shown reformatted
 * as month and day on the theme background, with primary text colour and a visible arrow. Any
 * other string is shown verbatim on a transparent background with grey text and no arrow.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyAttendanceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyAttendanceAdapter(List<String> data) {
        super(R.layout.attendance_adapter_my_attend_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // TimeUtils.string2Date returns null when the string does not match the pattern, which
        // selects the plain-text branch below.
        Date date = TimeUtils.string2Date(item, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        String show_date ;
        if (date != null) {
            show_date = TimeUtils.date2String(date, new SimpleDateFormat("MM月dd日", Locale.getDefault()));
            helper.itemView.setBackgroundResource(R.color.public_color_theme_primary);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.public_text_color_primary));
            // Both branches set background, colour and arrow visibility because a recycled holder
            // would otherwise keep the previous row's look.
            helper.setGone(R.id.ivArrow, true);
        } else {
            show_date = item;
            helper.itemView.setBackgroundResource(R.color.public_color_transparent);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.public_color_959292));
            helper.setGone(R.id.ivArrow, false);
        }


        helper.setText(R.id.tv_date, show_date);

    }
}
