/*
 * Adapter for the contact label list that binds each tag's name and member count. It also switches
 * each row between edit and normal behavior based on whether the tag is the user's own. `editMode`
 * is read only inside `convert`, so toggling it requires a refresh to take effect.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import me.jessyan.armscomponent.commonservice.contacts.bean.ContactsTag;
import me.parade.lib.swipmenu.SwipeLayout;

public class ContactListLabelAdapter extends BaseQuickAdapter<ContactsTag.ChildrenBean, BaseViewHolder> {
    boolean editMode;

    public ContactListLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsTag.ChildrenBean item) {
        SwipeLayout swipeLayout = holder.getView(R.id.root);
        //addOnClickListener 加点击事件
        holder.addOnClickListener(R.id.content, R.id.right, R.id.iv_select);
        // Only own tags take part: in edit mode the select icon is visible when `isOwn()` is true,
        // and in normal mode only own tags get swipe flags 3.
        if (editMode) {
            swipeLayout.setSwipeFlags(0);
            holder.setGone(R.id.iv_select, item.isOwn());
        } else {
            swipeLayout.setSwipeFlags(item.isOwn() ? 3 : 0);
            holder.setGone(R.id.iv_select, false);
        }
        if (item.isChecked()) {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_ok);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.mine_img_select_no);
        }
        holder.setText(R.id.tvLabelName, item.getName())
                .setText(R.id.tvLabelCount, "(" + item.getCount() + ")");
    }
}
