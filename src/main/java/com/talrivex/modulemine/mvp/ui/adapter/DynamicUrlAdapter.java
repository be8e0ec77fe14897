/*
 * Binds rows that show a text label and an icon loaded from the item's `getIco()` address. The
 * address is normalized through `ZwtUtils.fixUrl`, then loaded into `iv_icon` by the app
 * component's image loader. The image is not cropped to a circle.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;

public class DynamicUrlAdapter extends BaseQuickAdapter<DynamicUrlBean, BaseViewHolder> {
    public DynamicUrlAdapter(int layoutResId ) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicUrlBean item) {
        helper.setText(R.id.tv_label, item.getLabel());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The loader is fetched from the app component on each bind rather than cached in a field.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        imageLoader.loadImage(mContext, ImageConfigImpl.newBuilder()
                .setUrl(ZwtUtils.fixUrl(item.getIco()))
                .setImageView(iv_icon)
                .setCacheStrategy(1)
                .setCircleCrop(false)
                .build());
    }
}
