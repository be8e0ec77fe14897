/*
 * Shows the frequent-contacts list; each row has a name, a position line hidden when empty, a call
 * button, a selection mark and a text avatar. The selectMode field, changed through setSelectMode,
 * is read only when a row binds, so setting it does not redraw existing rows. In select mode each
 * row shows a selected or unselected mark from ContactOften.isSelect(); otherwise the mark is
 * removed from the layout. The avatar is drawn by bindHeadView, which can load a URL, show a fixed
 * resource or draw a coloured circle with text.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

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
import com.talrivex.modulecontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactOften;

/**
 * 常用联系人列表
 */
public class ContactOfterAdapter extends BaseQuickAdapter<ContactOften, BaseViewHolder> {

    /**
     * Read in convert when a row binds; setting it alone does not rebind visible rows.
     */
    boolean selectMode;

    public ContactOfterAdapter(List<ContactOften> data) {
        super(R.layout.contacts_adapter_contact_ofter_item_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactOften item) {
        helper.setText(R.id.tv_name, item.getName());
        String post = item.getPosition();
        helper.setText(R.id.tv_post, post);
        if (TextUtils.isEmpty(post)) {
            helper.getView(R.id.layPost).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
        }
        // Both targets are registered on every bind, so ivSelect taps are reported whenever the
        // view is on screen.
        helper.addOnClickListener(R.id.iv_call);
        helper.addOnClickListener(R.id.ivSelect);
        // isExemptCode(null) picks the green or default call icon.
        if (ZwtUtils.isExemptCode(null)) {
            helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_green);
        } else {
            helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call);
        }
        if (selectMode) {
            helper.setVisible(R.id.ivSelect, true);
            if (item.isSelect()) {
                helper.setImageResource(R.id.ivSelect, R.drawable.contacts_item_delete_selected);
            } else {
                helper.setImageResource(R.id.ivSelect, R.drawable.contacts_checkbox_no_selected);
            }
        } else {
            helper.setGone(R.id.ivSelect, false);
        }
        // convert always passes an empty URL and resource 0, so every avatar takes the
        // coloured-circle branch.
        bindHeadView(helper.getAdapterPosition(), "", item.getName(), (ImageView)helper.getView(R.id.iv_head),
            (TextView)helper.getView(R.id.tv_head), 0);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    /**
     * 绑定联系人头像
     */
    private void bindHeadView(int position, String urlPath, String name, ImageView ivHead, TextView tvHead,
        int resId) {
        // A non-empty URL wins; the resource is used only when the URL is empty and resId is not
        // 0.
        if (!TextUtils.isEmpty(urlPath)) {
            ivHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder headConfig = ImageConfigImpl.newBuilder();
            headConfig.setUrl(ZwtUtils.fixUrl(urlPath));
            headConfig.setImageView(ivHead);
            headConfig.setCircleCrop(true);
            headConfig.setImageHeight(R.drawable.contacts_img_head_default);
            imageLoader.loadImage(mContext, headConfig.build());
        } else if (resId == 0) {
            ivHead.setVisibility(View.GONE);
            tvHead.setVisibility(View.VISIBLE);
            ShapeDrawable coloredCircle = new ShapeDrawable(new OvalShape());
            // The colour array needs at least ten entries; the row position mod 10 picks one, so
            // position 13 uses colors[3].
            String[] colors = mContext.getResources().getStringArray(R.array.contacts_colorList);
            int color = Color.parseColor(colors[position % 10]);
            coloredCircle.getPaint().setColor(color);
            tvHead.setBackgroundDrawable(coloredCircle);
            String username = name;
            // The avatar text is the last character of the name, so a three-character name shows
            // only its third character; an empty name is shown unchanged.
            if (!TextUtils.isEmpty(username)) {
                int length = username.length();
                if (length > 0) {
                    username = username.substring(length - 1);
                }
            }
            tvHead.setText(username);
        } else {
            ivHead.setVisibility(View.VISIBLE);
            tvHead.setVisibility(View.GONE);
            ivHead.setImageResource(resId);
        }
    }

    /**
     * Only stores the flag; rows show the new mode once they are bound again.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }
}
