/*
 * Renders one banner page from an image URL string. initView takes the app-wide ImageLoader from
 * the Arms app component and finds the R.id.img view, and updateUI loads the URL into that view.
 */
package com.talrivex.modulemeeting.holder;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemeeting.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;

public class BannerImageHolder extends Holder<String>{
    private ImageView imageView;
    ImageLoader imageLoader;

    public BannerImageHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        this.imageLoader= ArmsUtils.obtainAppComponentFromContext(view.getContext()).imageLoader();
        imageView = view.findViewById(R.id.img);
    }

    @Override
    public void updateUI(String item) {
        // Relies on initView having set both fields, and the item passes through ZwtUtils.fixUrl
        // before it is loaded.
        imageLoader.loadImage(this.imageView.getContext(), ImageConfigImpl.newBuilder().setUrl(ZwtUtils.fixUrl(item)).setImageView(imageView).build());
    }
}
