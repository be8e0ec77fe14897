package com.talrivex.modulenotice.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

/**
 * Lists receivers with avatar and name; selectMode starts true, so every row gets the unread badge
 * until it is turned off.
 */
public class FileReaderMemberAdapter extends BaseQuickAdapter<FilecirculDetailInfo.ContactListBean, BaseViewHolder> {

    private boolean selectMode = true;

    public FileReaderMemberAdapter(List<FilecirculDetailInfo.ContactListBean> data) {
        super(R.layout.notice_adapter_readed_member_item, data);
    }


    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilecirculDetailInfo.ContactListBean item) {
        // The raw adapter position is used with no header adjustment to pick the fallback avatar
        // colour.
        int position = helper.getAdapterPosition();
        showAvatar(position, item.getReceiverImg(), item.getReceiverName(), helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));
        helper.setText(R.id.tvName, item.getReceiverName());
        // Both branches set the badge's visibility, so a recycled row never keeps the other state.
        if (selectMode) {//未读
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            shapeDrawable.getPaint().setColor(Color.parseColor("#70000000"));
            TextView textView = helper.getView(R.id.tv_unRead);
            textView.setBackgroundDrawable(shapeDrawable);
            textView.setText("未读");
            textView.setVisibility(View.VISIBLE);
        } else {
            helper.setGone(R.id.tv_unRead, false);
        }
    }

    private void showAvatar(int position, String url, String name, ImageView asImage, TextView asText) {
        if (!TextUtils.isEmpty(url)) {
            asImage.setVisibility(View.VISIBLE);
            asText.setVisibility(View.GONE);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.newBuilder()
                    .setUrl(ZwtUtils.fixUrl(url))
                    .setImageView(asImage)
                    .setCircleCrop(true)
                    .setImageWidth(R.drawable.notice_img_head_default)
                    .build());
        } else {
            asImage.setVisibility(View.GONE);
            asText.setVisibility(View.VISIBLE);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            // Colours cycle through the first ten entries of notice_colorList, so it must hold at
            // least ten; e.g. position 12 uses entry 2.
            shapeDrawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10]));
            asText.setBackgroundDrawable(shapeDrawable);

            // Keeps only the last character of the name; a null or empty name is set unchanged.
            if (!TextUtils.isEmpty(name)) {
                int length = name.length();
                if (length > 0) {
                    name = name.substring(length - 1);
                }
            }
            asText.setText(name);
        }
    }
}
