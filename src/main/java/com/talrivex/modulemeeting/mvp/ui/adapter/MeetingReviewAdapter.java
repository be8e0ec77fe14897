/*
 * Builds each row of a meeting review list: the applicant's avatar and details, the meeting title,
 * time, room and head count, and the call, reject, pass and conflict controls. Two adapter-wide
 * settings, roleCode and sgjCode, are set through their setters and read again on every bind. They
 * decide which label comes before the position and whether the sign-in and extra-detail sections
 * appear. The avatar follows the participant list: a circle-cropped picture when there is a URL,
 * otherwise a colored badge with the last character of the name.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

public class MeetingReviewAdapter extends BaseQuickAdapter<MeetingReviewInfo, BaseViewHolder> {

    public MeetingReviewAdapter(List<MeetingReviewInfo> data) {
        super(R.layout.meeting_adapter_meeting_review_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingReviewInfo item) {
        String url = item.getImgUrl();
        showAvatar(helper.getAdapterPosition(),url,item.getUserName(),(ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head));
        helper.setText(R.id.tvName, item.getUserName());
        String position = item.getPosition();
        if (TextUtils.isEmpty(position)){
            position="";
        }
        helper.setText(R.id.tvPosition, position);
        //107901 显示所属单位，其他显示职位
        if ("107901".equals(roleCode)){
            helper.setText(R.id.tvPositionPre,"所属单位:");
        }else {
            helper.setText(R.id.tvPositionPre,"职位:");
        }
        // getIsImportant must not be null. "0" hides the level tag and any other value shows it.
        if (item.getIsImportant().equals("0")){ //普通
            helper.setGone(R.id.tvLevel,false);
        }else {
            helper.setGone(R.id.tvLevel,true);
        }
        helper.setText(R.id.tvTime, item.getCreateTime());
        // The listener is registered even when the button ends up hidden below. The button is
        // hidden when the number is empty or equals the stored user phone, so no row offers a call
        // to its own user.
        helper.addOnClickListener(R.id.layCall);
        if (TextUtils.isEmpty(item.getMobile())){
            helper.setGone(R.id.layCall,false);
        }else {
            //判断是自己
            if(item.getMobile().equals(AppPrefs.getUserPhone())){
                helper.setGone(R.id.layCall,false);
            }else {
                helper.setGone(R.id.layCall,true);
            }
        }
        helper.setText(R.id.tvMeetingTitle, item.getName());
        // The line reads as the date, a space, then begin and end joined by 至. A begin of 09:00
        // and an end of 10:00 end the line with 09:00至10:00.
        helper.setText(R.id.tvMeetingTime, item.getDate()+" "+item.getBeginTime()+"至"+item.getEndTime());
        // Role 6650 hides the sign-in section and skips the sign-in times and the extra-detail
        // section. Role 107901 also hides the sign-in section, but it still fills the times and
        // shows the extra details. Any other role shows the sign-in section.
        if ("6650".equals(roleCode)){
            //隐藏
            helper.setGone(R.id.ll_sign,false);
        }else {
            if ("107901".equals(roleCode)){
                helper.setGone(R.id.ll_sign,false);
            }else {
                helper.setGone(R.id.ll_sign,true);
            }
            //显示签到时间
            helper.setText(R.id.tvMeetingSignBeginTime, item.getSignInbeginTime());
            helper.setText(R.id.tvMeetingSignEndTime, item.getSignInendTime());

            // 有sgjCode或角色为107901时显示
            helper.setGone(R.id.ll_sgj,isSgjVisible());
            if (isSgjVisible()){
                helper.setText(R.id.tvVideoFlag, item.isVideoFlag())
                        .setText(R.id.tvParticeLeader, item.getParticipatingLeaders())
                        .setText(R.id.tvParticeCount, item.getParticipatingCount()+"人");
            }
        }


        helper.setText(R.id.tvMeetingNum, item.getRoomName());
        helper.setText(R.id.tvMeetingMember, item.getAllCount()+"人");

        helper.addOnClickListener(R.id.layMeetingMemberClash);
        // getCtCount is a numeric string parsed here, and a null or non-numeric value throws. A
        // count of "3" shows the block with (3人时间冲突). Zero hides the block and clears the text, so
        // a recycled row shows no old count.
        if (Integer.valueOf(item.getCtCount())>0){
            helper.setGone(R.id.layMeetingMemberClash, true);
            helper.setText(R.id.tvMeetingMemberClash, "("+item.getCtCount()+"人时间冲突)");
        }else {
            helper.setGone(R.id.layMeetingMemberClash, false);
            helper.setText(R.id.tvMeetingMemberClash, "");
        }

        // Reject and pass are registered on every row, and the host's child-click listener tells
        // them apart by view id.
        helper.addOnClickListener(R.id.layReject);
        helper.addOnClickListener(R.id.layPass);
    }

    /**
     * Read on every bind, so rows already shown keep the old role until the list is refreshed.
     */
    private String roleCode;
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    private String sgjCode;
    public void setSgjCode(String sgjCode) {
        this.sgjCode = sgjCode;
    }

    /**
     * With sgjCode unset, only role 107901 makes this true. Any non-empty sgjCode makes it true
     * for every role.
     */
    private boolean isSgjVisible(){
       return !TextUtils.isEmpty(sgjCode) || "107901".equals(roleCode);
    }

    /**
     * Works like the participant list's avatar: badge colors cycle every ten rows by position, and
     * the badge shows the last character of the name.
     */
    private void showAvatar(int position, String url ,String name,ImageView ivHead,TextView tvHead) {
        if (!TextUtils.isEmpty(url)) {
            ivHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            imageLoader.loadImage(mContext, ImageConfigImpl.newBuilder()
                    .setUrl(ZwtUtils.fixUrl(url))
                    .setImageView(ivHead)
                    .setCircleCrop(true)
                    .setImageHeight(R.drawable.public_img_head_default)
                    .build());
        }else {
            ivHead.setVisibility(View.GONE);
            tvHead.setVisibility(View.VISIBLE);
            ShapeDrawable shape = new ShapeDrawable(new OvalShape());
            String[] colorArr= mContext.getResources().getStringArray(R.array.meeting_colorList);
            shape.getPaint().setColor(Color.parseColor(colorArr[position % 10]));
            tvHead.setBackgroundDrawable(shape);
            if (!TextUtils.isEmpty(name)){
                int index = name.length();
                if (index > 0) {
                    index = index - 1;
                    name = name.substring(index);
                }
            }
            tvHead.setText(name);
        }
    }

}
