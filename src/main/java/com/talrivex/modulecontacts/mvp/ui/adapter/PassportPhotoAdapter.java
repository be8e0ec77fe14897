/*
 * Binds PassportPhotoItemBean items into a layout that the caller supplies, and loads each photo
 * from its fixed-up URL through the app image loader. The adapter-wide selectable flag shows or
 * hides the selection icon on every row, while each item's own select flag picks the checked or
 * unchecked icon. setSelectable only stores the flag, so rows change on their next bind.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.contacts.bean.PassportPhotoItemBean;

public class PassportPhotoAdapter extends BaseQuickAdapter<PassportPhotoItemBean, BaseViewHolder> {

    boolean selectable;

    public PassportPhotoAdapter(int resId) {
        super(resId);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean getSelectable() {
        return selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, PassportPhotoItemBean item) {
        if (selectable) {
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setGone(R.id.iv_select, false);
        }

        // The icon is set even while it is hidden, so it is already correct when selection mode
        // turns on and the rows rebind.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.drawable.contacts_checkbox_all_selected);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.contacts_checkbox_no_selected);
        }

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
        builder.setImageView(iv_pic);
        builder.setUrl(ZwtUtils.fixUrl(item.getPic()));
        imageLoader.loadImage(mContext, builder.build());
    }
}
