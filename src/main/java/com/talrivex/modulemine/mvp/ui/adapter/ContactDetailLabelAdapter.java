/*
 * Adapter that binds contact rows for a label's member list into swipeable items with name,
 * position, a selection icon and an avatar. `convert` runs on each bind and sets swipe behavior
 * and the select icon from `editMode` and `swipeEnabled`. It then delegates the avatar to
 * `bindAvatar`, which shows either a loaded remote image or a colored circle holding one letter.
 * Callers should set the two mode flags and then refresh the list, because the flags are read only
 * during binding.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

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
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTagUser;
import me.parade.lib.swipmenu.SwipeLayout;

public class ContactDetailLabelAdapter extends BaseQuickAdapter<ContactsTagUser, BaseViewHolder> {
    /**
     * Read only in normal (non-edit) mode to decide whether rows may swipe; defaults to false, so
     * swiping stays off until `setSwipeEnabled(true)` is called.
     */
    boolean swipeEnabled;
    /**
     * When true, swiping is disabled and the select icon is shown.
     */
    boolean editMode;

    public ContactDetailLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsTagUser item) {
        SwipeLayout swipeLayout = holder.getView(R.id.root);
        //addOnClickListener 加点击事件
        holder.addOnClickListener(R.id.content, R.id.right, R.id.iv_select);
        // Both branches set the swipe flags and icon visibility because holders are recycled, and
        // a row would otherwise keep the previous item's state.
        if (editMode) {
            swipeLayout.setSwipeFlags(0);
            holder.setGone(R.id.iv_select, true);
        } else {
            // Edit mode always passes 0, while normal mode passes 3 only when `swipeEnabled` is
            // set.
            swipeLayout.setSwipeFlags(swipeEnabled ? 3 : 0);
            holder.setGone(R.id.iv_select, false);
        }
        // The icon is always reset from the item's checked flag, so recycled rows never show a
        // stale selection.
        if (item.isChecked()) {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_ok);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_no);
        }
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvPost, item.getPosition());
        // The header count is subtracted so the color index follows the data position rather than
        // the raw adapter position.
        bindAvatar(holder.getAdapterPosition() - getHeaderLayoutCount(), item.getImgUrl(), item.getName(), holder.getView(R.id.iv_head), holder.getView(R.id.tv_head));
    }


    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * Chooses the image path when `headerImg` is non-empty, otherwise the text fallback; each
     * branch sets both views' visibility so a recycled row shows exactly one of them.
     */
    private void bindAvatar(int position, String headerImg, String headerImgTxt, ImageView ivHeader, TextView tvHeader) {
        if (!TextUtils.isEmpty(headerImg)) {
            ivHeader.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            imageLoader.loadImage(mContext, ImageConfigImpl
                    .newBuilder()
                    .setUrl(ZwtUtils.fixUrl(headerImg))
                    .setImageView(ivHeader)
                    .setCircleCrop(true)
                    .setImageWidth(R.drawable.public_img_head_default)
                    .build());
        } else {
            ivHeader.setVisibility(View.GONE);
            tvHeader.setVisibility(View.VISIBLE);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            // Cycles through the color list by position modulo 10, e.g. data position 13 picks
            // entry 3, so neighboring rows get different colors.
            shapeDrawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.public_colorList)[position % 10]));
            tvHeader.setBackground(shapeDrawable);
            // Keeps only the last character of the name, e.g. "Alice" becomes "e"; an empty or
            // null name is passed to `setText` unchanged.
            if (!TextUtils.isEmpty(headerImgTxt)) {
                int length = headerImgTxt.length();
                if (length > 0) {
                    headerImgTxt = headerImgTxt.substring(length - 1);
                }
            }
            tvHeader.setText(headerImgTxt);
        }
    }
}
