/*
 * Shows each meeting participant as a row with a name and an avatar. When the participant has an
 * image URL, the avatar is that picture, circle-cropped. Otherwise a text badge shows the last
 * character of the name on an oval, whose color is picked from a resource list by row position.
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
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;

public class MeetingMemberAdapter extends BaseQuickAdapter<MeetingDetailInfo.ParticipantsBean, BaseViewHolder> {
    public MeetingMemberAdapter(List<MeetingDetailInfo.ParticipantsBean> data) {
        super(R.layout.meeting_adapter_member_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeetingDetailInfo.ParticipantsBean item) {
        helper.setText(R.id.tvName, item.getName());
        // The local named mobile holds the image URL, not a phone number.
        String mobile = item.getImgUrl();
        showAvatar(helper.getAdapterPosition(),mobile,item.getName(),(ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head));
    }
    /**
     * Exactly one of the two head views is visible after each call, so a recycled row never shows
     * both.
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
            // Colors repeat every ten rows, so position 13 uses entry 3. The meeting_colorList
            // array needs at least ten entries that Color.parseColor accepts.
            shape.getPaint().setColor(Color.parseColor(colorArr[position % 10]));
            tvHead.setBackgroundDrawable(shape);
            // For a three-character name, substring(2) leaves just the last character. A null or
            // empty name reaches setText unchanged.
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
