/*
 * Binds a mixed list for the meeting room home screen, where each MeetingMultipleItem's type picks
 * a layout and convert casts its getData() payload to the matching bean. Room rows (type 1) show
 * the name and an in-use or idle badge; meeting rows (type 2) show the name, begin and end times
 * and the organizer; footer rows (type 3) show an expand or collapse label. Meeting rows and
 * footers each read their own isExpand flag, so the caller must keep those flags in step and
 * rebind for a group to open or close.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemeeting.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomAndMeetingBean;

public class MeetingRoomHomeAdapter extends BaseMultiItemQuickAdapter<MeetingMultipleItem, BaseViewHolder> {
    public MeetingRoomHomeAdapter(List<MeetingMultipleItem> data) {
        super(data);
        // Type numbers must match what each MeetingMultipleItem returns from getItemType.
        addItemType(1, R.layout.meeting_item_my_meeting_room_header);
        addItemType(2, R.layout.meeting_item_my_meeting_room_body);
        addItemType(3, R.layout.meeting_item_my_meeting_room_footer);
        addItemType(5, R.layout.meeting_item_my_meeting_room_divider);
        addItemType(4, R.layout.meeting_item_my_meeting_room_empty);
    }


    @Override
    protected void convert(BaseViewHolder helper, MeetingMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                //会议室
                MeetingRoomAndMeetingBean meetingRoomAndMeetingBean = (MeetingRoomAndMeetingBean) item.getData();
                helper.setText(R.id.tv_room_name, meetingRoomAndMeetingBean.getName());
                // Text, background and color are all set in both branches because rows are
                // recycled, so an idle room never keeps an in-use room's style.
                if (meetingRoomAndMeetingBean.isUsing()) {
                    //使用中
                    helper.setText(R.id.tv_room_status, "使用中").setBackgroundRes(R.id.tv_room_status, R.drawable.meeting_status_shape_doing).setTextColor(R.id.tv_room_status, mContext.getResources().getColor(R.color.meeting_red_ce42));
                } else {
                    helper.setText(R.id.tv_room_status, "空闲中").setBackgroundRes(R.id.tv_room_status, R.drawable.meeting_status_shape_idle).setTextColor(R.id.tv_room_status, mContext.getResources().getColor(R.color.meeting_red_a16));
                }
                break;
            case 2:
                //会议
                MeetingInfo.ListBean meetingBean = (MeetingInfo.ListBean) item.getData();
                //未展开时隐藏多余的会议
                if (item.getMeetingInfoIndex() > 1 && !item.isExpand()) {
                    helper.setGone(R.id.body_root, false);
                } else {
                    helper.setGone(R.id.body_root, true);
                }
                helper.setText(R.id.meeting_item, meetingBean.getName())
                        .setText(R.id.meeting_time, meetingBean.getDate() + " " + meetingBean.getBeginTime() + " 开始")
                        .setText(R.id.meeting_address, meetingBean.getDate() + " " + meetingBean.getEndTime() + " 结束")
                        .setText(R.id.meeting_sender, "发起人：" + meetingBean.getCreateUserName());
                //已到开始时间的会议标红
                long now = TimeUtils.string2Millis(TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                long begin = TimeUtils.string2Millis(meetingBean.getDate() + " " + meetingBean.getBeginTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
                if (now >= begin) {
                    helper.setTextColor(R.id.meeting_time, mContext.getResources().getColor(R.color.meeting_red_ce42));
                } else {
                    helper.setTextColor(R.id.meeting_time, mContext.getResources().getColor(R.color.meeting_gray_999));
                }
                break;
            case 3:
                // The label and arrow follow this footer's own expand flag, not the meeting rows'
                // flags.
                if (item.isExpand()) {
                    helper.setText(R.id.tv_text, "点击收起").setImageResource(R.id.iv_icon, R.drawable.public_img_arrow_up_black);
                } else {
                    helper.setText(R.id.tv_text, "展开全部").setImageResource(R.id.iv_icon, R.drawable.public_img_arrow_down_black);

                }
                break;
            // Divider and empty rows (types 5 and 4) have static layouts and need no binding.
            default:

                break;
        }
    }
}
