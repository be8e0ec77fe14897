/*
 * Binds face-photo slots for a dining face list. An item with a non-empty address shows its photo
 * with an overlay and close control. An item without one shows an empty placeholder (`ivBlue`).
 * The child click on `tvTextBg` is registered only for filled slots, so only those produce a click
 * callback for that view.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;

public class FaceImageAdapter extends BaseQuickAdapter<DingMealsFace, BaseViewHolder> {
    public FaceImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingMealsFace item) {
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        TextView tvTextBg = helper.getView(R.id.tvTextBg);
        TextView tvClose = helper.getView(R.id.tvClose);
        View sl_black = helper.getView(R.id.sl_black);
        View ivBlue = helper.getView(R.id.ivBlue);
        // Every branch sets the visibility of all four overlay views, because recycled holders may
        // have shown the other state.
        if (!TextUtils.isEmpty(item.getAddress())) {
            sl_black.setVisibility(View.VISIBLE);
            tvTextBg.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.VISIBLE);
            ivBlue.setVisibility(View.GONE);
            // The stored address is passed through `fixUrl` before loading.
            String url = ZwtUtils.fixUrl(item.getAddress());
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            imageLoader.loadImage(mContext, ImageConfigImpl
                    .newBuilder()
                    .setUrl(url)
                    .setImageView(ivHeader)
                    .setCircleCrop(true)
                    .setImageWidth(R.drawable.mine_img_head_default)
                    .build());
            // Registered only here, so empty slots never report a `tvTextBg` click.
            helper.addOnClickListener(R.id.tvTextBg);
        } else {
            tvTextBg.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
            sl_black.setVisibility(View.GONE);
            ivBlue.setVisibility(View.VISIBLE);
        }
    }
}
