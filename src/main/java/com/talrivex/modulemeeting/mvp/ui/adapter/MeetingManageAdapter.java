/*
 * Renders a mixed list of summary cards for MeetingHomeInfo, section headers for String items and
 * lost-item entries for other objects. The delegate set in the constructor maps each object's
 * class to a view type and a layout. convert switches on that same type to decide how to cast and
 * fill the row. The list may hold only these three kinds of objects, because any other object
 * falls into the lost-item case and fails its cast.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.talrivex.modulemeeting.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.meeting.bean.LostThingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeInfo;

public class MeetingManageAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {
    public MeetingManageAdapter(List<Object> data) {
        super(data);
        // Checks run in order: MeetingHomeInfo gives 0, String gives 2 and any other object gives
        // 1. Each number must match a layout registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                if (entity instanceof MeetingHomeInfo) {
                    return 0;
                }else if(entity instanceof String) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.meeting_adapter_meeting_manage_item)
                .registerItemType(2, R.layout.meeting_adapter_meeting_losting_header)
                .registerItemType(1, R.layout.meeting_adapter_meeting_losting_item);
    }

    @Override
    protected int getViewType(Object object) {
        return 0;
    }

    @Override
    public void registerItemProvider() {
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The view type here is the one the delegate produced, so each case casts item to the
        // class that chose it.
        switch (helper.getItemViewType()){
            case 0:
                MeetingHomeInfo itemInfo = (MeetingHomeInfo) item;
                // A type of "0" fills the 我的会议 (my meetings) card with to-attend and to-review
                // counts, then hides the review count and its icon. Any other type fills the 会议室
                // (meeting room) card with free and occupied counts and shows them.
                if ("0".equals(itemInfo.getType())){
                    helper.setImageResource(R.id.ivIcon, R.drawable.meeting_img_meeting_icon);
                    helper.setImageResource(R.id.ivAttending, R.drawable.meeting_img_meeting_attending);
                    helper.setImageResource(R.id.ivReviewing, R.drawable.meeting_img_meeting_reviewing);
                    helper.setText(R.id.tvName,"我的会议");
                    helper.setText(R.id.tvAttending,"待参加:"+itemInfo.getAttending()+"个");
                    helper.setText(R.id.tvReviewing,"待审核:"+itemInfo.getReviewing()+"个");
                    helper.setText(R.id.tvTime,"最近更新时间:"+itemInfo.getTime());
                    helper.setGone(R.id.tvReviewing,false);
                    helper.setGone(R.id.ivReviewing,false);
                } else {
                    // Both branches set the visibility and all three icons, because a recycled row
                    // may still carry the other branch's settings.
                    helper.setGone(R.id.tvReviewing,true);
                    helper.setGone(R.id.ivReviewing,true);
                    helper.setImageResource(R.id.ivIcon, R.drawable.meeting_img_meeting_room_icon);
                    helper.setImageResource(R.id.ivAttending, R.drawable.meeting_img_meeting_reviewing);
                    helper.setImageResource(R.id.ivReviewing, R.drawable.meeting_img_meeting_occupying);
                    helper.setText(R.id.tvName,"会议室");
                    helper.setText(R.id.tvAttending,"空余:"+itemInfo.getAttending()+"个");
                    helper.setText(R.id.tvReviewing,"已占用:"+itemInfo.getReviewing()+"个");
                    helper.setText(R.id.tvTime,"最近更新时间:"+itemInfo.getTime());
                }

                break;

            case 2:
                String header= (String) item;
                helper.setText(R.id.main,header);
                break;

            case 1:
            // Only type 1 reaches here from the delegate, and the cast fails if the object is not
            // a LostThingBean.
            default:
                LostThingBean lostThingBean = (LostThingBean) item;
                // Registering tvTel as a child click target lets the host receive taps on the
                // phone number through the adapter's child-click listener.
                helper.setText(R.id.tvContent, lostThingBean.getContent())
                        .addOnClickListener(R.id.tvTel)
                        .setText(R.id.tvTel, "联系电话："+lostThingBean.getMobile());
                // Keeps the first 11 characters of the creation time. A shorter value is shown
                // whole, and a null value leaves only the label.
                try {
                    helper.setText(R.id.tvTime, "创建时间："+lostThingBean.getCreateTime().substring(0,11));
                } catch (Exception e) {
                    String createTime = lostThingBean.getCreateTime();
                    helper.setText(R.id.tvTime, "创建时间："+(createTime == null ? "" : createTime));
                }
                break;
        }
    }

    public void setHeaderText(String s) {

    }
}
