/*
 * Binds one AttendanceBook to a banner page. initView looks up the title, state and work-hours
 * text views once, and updateUI fills them from the record, so initView must run before updateUI.
 */
package com.talrivex.moduleattendance.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.talrivex.moduleattendance.R;

import me.jessyan.armscomponent.commonservice.attendance.bean.AttendanceBook;

public class AttendanceBookViewHolder extends Holder<AttendanceBook> {
    TextView titleView, stateView, workLongView;

    public AttendanceBookViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        titleView = itemView.findViewById(R.id.tvTitle);
        stateView = itemView.findViewById(R.id.tvState);
        workLongView = itemView.findViewById(R.id.tvWorkLong);
    }

    @Override
    public void updateUI(AttendanceBook data) {
        titleView.setText(data.getGovName());
        // Work time is shown with a prefix and an "h" suffix; a value of 8 reads as "工作时长:8h".
        workLongView.setText("工作时长:" + data.getWork_time() + "h");
        stateView.setText(data.getState_name());
        // The state text turns dark grey when isState() is true and red otherwise.
        if(data.isState()){
            stateView.setTextColor(Color.parseColor("#4d4d4d"));
        }else{
            stateView.setTextColor(Color.parseColor("#cf2626"));
        }
    }
}
