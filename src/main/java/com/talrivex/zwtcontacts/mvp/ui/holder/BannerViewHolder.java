/*
 * Binds one AdSlideInfo to a single ImageView. initView finds the view once, and updateUI sets the
 * slide's title as its content description and asks the app component's image loader to load the
 * slide's image URL after ZwtUtils.fixUrl has processed it.
 */
package com.talrivex.zwtcontacts.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.zwtcontacts.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;

/** One slide of the "more" page's banner: its picture. */
public class BannerViewHolder extends Holder<AdSlideInfo> {
    private ImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // updateUI uses imageView with no null check, so the item layout must contain ivAdImage
        // and initView must have run first.
        imageView = itemView.findViewById(R.id.ivAdImage);
    }

    @Override
    public void updateUI(AdSlideInfo data) {
        imageView.setContentDescription(data.getTitle());
        ArmsUtils.obtainAppComponentFromContext(imageView.getContext()).imageLoader().loadImage(imageView.getContext(),
                ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(data.getImgUrl())).setImageView(imageView).build());
    }
}
