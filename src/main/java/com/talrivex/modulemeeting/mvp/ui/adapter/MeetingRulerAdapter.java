/*
 * Binds a contact list (User) with name, position, room number, a call button and an avatar.
 * convert hides each optional field when its text is empty and registers the call button as a
 * child click, so the adapter's child-click listener receives the taps. The call icon switches to
 * a forbidden one when the user's show flag is "1". showAvatar either loads the image URL as a
 * circle or, when there is no URL, draws a colored oval holding the last character of the name and
 * picks the color from the row position.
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
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class MeetingRulerAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public MeetingRulerAdapter(List<User> data) {
        super(R.layout.meeting_adapter_meeting_ruler_item, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final User item) {
        helper.setText(R.id.tv_name, item.getName());
        String userDescribe = item.getPosition();
        helper.setText(R.id.tv_post, userDescribe);
        // Hides the whole layPost container, not just tv_post, when the position is null or empty.
        if (TextUtils.isEmpty(userDescribe)) {
            helper.getView(R.id.layPost).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
        }
        String dingHao = item.getRoomNum();
        helper.setText(R.id.tv_room_num, dingHao);
        if (TextUtils.isEmpty(dingHao)) {
            helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
        }
        // The icon chosen below only changes how the button looks; taps on a confidential user
        // still reach the child-click listener.
        helper.addOnClickListener(R.id.iv_call);
        //是否保密
        if (!TextUtils.isEmpty(item.getShow()) && item.getShow().equals("1")) {
            //保密
            helper.setImageResource(R.id.iv_call,R.drawable.meeting_img_call_forbidden);
        } else {
            //未保密
            helper.setImageResource(R.id.iv_call,R.drawable.meeting_img_call);
        }
        //显示头像
        String url = item.getImgUrl();
        // The adapter position decides the fallback avatar color, so the same user can get a
        // different color after items shift.
        int tag = helper.getAdapterPosition();
        showAvatar(tag, url, item.getName(), (ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head));
    }

    /**
     * 显示头像
     */
    private void showAvatar(int tag, String imageUrl, String name, ImageView ivHeadImages, TextView tvHeadImages) {
        // Both views are toggled in each branch because a holder is reused between rows with and
        // without an image URL.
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
            // Colors cycle by position modulo ten: row 13 uses entry 3 of meeting_colorList, and
            // entries after index 9 are never picked.
            int num = tag % 10;
            cor = arr[num];
            Paint paint = oval.getPaint();
            paint.setColor(Color.parseColor(cor));
            tvHeadImages.setBackgroundDrawable(oval);
            // Keeps only the final character of the name; a null or empty name is passed to the
            // text view unchanged.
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
