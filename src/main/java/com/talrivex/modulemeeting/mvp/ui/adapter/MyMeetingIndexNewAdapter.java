/*
 * Binds meeting rows for the index screen, showing the name, organizer, room, status label and a
 * time span built from the date with the begin and end times.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public class MyMeetingIndexNewAdapter extends BaseQuickAdapter<MeetingInfo.ListBean, BaseViewHolder> {
    public MyMeetingIndexNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingInfo.ListBean item) {
        // The date appears on both sides of the span; for example, begin 09:00 and end 10:00 on
        // date D gives "D 09:00 至 D 10:00".
        helper.setText(R.id.meeting_name, item.getName())
                .setText(R.id.meeting_sender, "发起人：" + item.getCreateUserName())
                .setText(R.id.meeting_time, item.getDate() + " " + item.getBeginTime() + " " + "至" + " " + item.getDate() + " " + item.getEndTime())
                .setText(R.id.meeting_address, item.getRoomName())
                .setText(R.id.tv_status_text, item.getStatusName());
    }
}
