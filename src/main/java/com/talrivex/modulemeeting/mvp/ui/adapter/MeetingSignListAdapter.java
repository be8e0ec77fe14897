/*
 * Binds the meeting sign-in list, where each MeetingSign row shows the name, a department>position
 * line, the sign time and a call button, and gets a text avatar. Empty fields hide their views,
 * and the call button is registered as a child click. showAvatar chooses between a loaded image
 * and a colored circle with the last character of the name. Because convert passes an empty room
 * number and an empty URL, the room number view is always hidden and the avatar is always the
 * colored text circle.
 */
package com.talrivex.modulemeeting.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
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
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public class MeetingSignListAdapter extends BaseQuickAdapter<MeetingSign, BaseViewHolder> {
    public MeetingSignListAdapter(List<MeetingSign> data) {
        super(R.layout.meeting_adapter_meeting_sign_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final MeetingSign item) {
        helper.setText(R.id.tv_name, item.getName());
        // Department and position are joined with ">". A null or empty part is left out.
        String deptName = item.getDeptName();
        String position = item.getPosition();
        String userDescribe;
        // For example, department "Sales" with a null position gives "Sales", and both parts empty
        // gives "", which hides tv_post below.
        if (TextUtils.isEmpty(deptName)) {
            userDescribe = position == null ? "" : position;
        } else if (TextUtils.isEmpty(position)) {
            userDescribe = deptName;
        } else {
            userDescribe = deptName + ">" + position;
        }
        helper.setText(R.id.tv_post, userDescribe);
        if (TextUtils.isEmpty(userDescribe)) {
            helper.getView(R.id.tv_post).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_post).setVisibility(View.VISIBLE);
        }
        // Always empty, so the check below always hides tv_room_num.
        String dingHao = "";
        helper.setText(R.id.tv_room_num, dingHao);
        if (TextUtils.isEmpty(dingHao)) {
            helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
        }
        String signTime = item.getSignTime();
        helper.setText(R.id.tv_signTime, signTime);
        // The sign time is shown as given; a null or empty time hides tv_signTime.
        if (TextUtils.isEmpty(signTime)) {
            helper.getView(R.id.tv_signTime).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_signTime).setVisibility(View.VISIBLE);
        }
        // Taps reach the adapter's child-click listener, which receives the row position for
        // looking up the MeetingSign.
        helper.addOnClickListener(R.id.iv_call);
        // An empty URL sends showAvatar straight to its text-circle branch.
        String url = "";
        // The adapter position picks the avatar color, so colors follow rows, not people.
        int tag = helper.getAdapterPosition();
        showAvatar(tag, url, item.getName(), (ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head));
    }

    /**
     * 显示头像
     */
    private void showAvatar(int tag, String imageUrl, String name, ImageView ivHeadImages, TextView tvHeadImages) {
        // This image branch shows ivHeadImages and loads a circle-cropped image through the app
        // component's ImageLoader.
        if (!TextUtils.isEmpty(imageUrl)) {//有头像
            ivHeadImages.setVisibility(View.VISIBLE);
            tvHeadImages.setVisibility(View.GONE);
            //头像
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(imageUrl));
            builder.setImageView(ivHeadImages);
            builder.setCircleCrop(true);
            builder.setImageWidth(R.drawable.public_img_head_default);
            imageLoader.loadImage(mContext, builder.build());
        } else {//没头像
            ivHeadImages.setVisibility(View.GONE);
            tvHeadImages.setVisibility(View.VISIBLE);
            //头像形状
            ShapeDrawable oval = new ShapeDrawable(new OvalShape());
            String cor;
            String[] arr = mContext.getResources().getStringArray(R.array.meeting_colorList);
            // Row 27 picks entry 7 of meeting_colorList; colors repeat every ten rows.
            int num = tag % 10;
            cor = arr[num];
            Paint paint = oval.getPaint();
            paint.setColor(Color.parseColor(cor));
            tvHeadImages.setBackgroundDrawable(oval);
            // The avatar text becomes the final character of the name, so a one-character name is
            // kept whole.
            if (!TextUtils.isEmpty(name)) {
                int len = name.length();
                if (len > 0) {
                    name = name.substring(len - 1);
                }
            }
            tvHeadImages.setText(name);
        }
    }

}
