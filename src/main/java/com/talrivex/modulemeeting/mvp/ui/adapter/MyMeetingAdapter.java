/*
 * Binds the user's meeting list. Each MeetingInfo.ListBean row shows the name, an importance tag,
 * the room, the participant count, the date with begin-end time, and a status label whose
 * container background color is picked from the status code.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public class MyMeetingAdapter extends BaseQuickAdapter<MeetingInfo.ListBean, BaseViewHolder> {
    public MyMeetingAdapter(List<MeetingInfo.ListBean> datas) {
        super(R.layout.meeting_adapter_my_meeting_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingInfo.ListBean item) {
        //会议名称
        helper.setText(R.id.tv_name, item.getName());

        //是否重要
        if (item.getIsImportant().equals("0")) {
            helper.setGone(R.id.tv_important, false);
        } else {
            helper.setGone(R.id.tv_important, true);
        }

        //地点
        helper.setText(R.id.tv_address, "地点 : " + item.getRoomName());

        //参与人数
        helper.setText(R.id.tv_people_num, "参与人数 : " + item.getParticipants() + "人");

        //时间
        helper.setText(R.id.tv_start_time, item.getDate() + " " + item.getBeginTime() + "-" + item.getEndTime());

        //状态
        helper.setText(R.id.tv_state, item.getStatusName());
        // Codes "1" to "8" each map to a fixed color; an empty status, "7" and any unknown code
        // share #c8c8c8, so a status of "9" looks the same as no status.
        String state = item.getStatus();
        if (TextUtils.isEmpty(state)) {
            // Every path sets a color, so a recycled row never keeps the previous row's
            // background.
            helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#c8c8c8"));
        } else {
            if (state.equals("1")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#27d390"));
            } else if (state.equals("2")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#8d94a7"));
            } else if (state.equals("3")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#ff9c00"));
            } else if (state.equals("4")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#89abd9"));
            } else if (state.equals("5")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#9082bd"));
            } else if (state.equals("6")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#3c82d8"));
            } else if (state.equals("7")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#c8c8c8"));
            } else if (state.equals("8")) {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#7d7d7d"));
            } else {
                helper.setBackgroundColor(R.id.rl_state_container, Color.parseColor("#c8c8c8"));
            }
        }

    }
}
