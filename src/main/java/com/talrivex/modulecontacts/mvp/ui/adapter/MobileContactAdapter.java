/*
 * Binds a contact list that mixes String section titles with User rows and picks the layout per
 * item through a MultiTypeDelegate: a User's getLevel() value is its view type, and every other
 * item is type 0. Type 0 draws a title, and type 2 draws a contact row with a position, a call
 * icon and a letter avatar. Taps on the call icon are not handled here; they go to the adapter's
 * child-click listener.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.talrivex.modulecontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class MobileContactAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {

    public MobileContactAdapter(List<Object> data) {
        super(data);
        // The delegate supplies the view types, so registerItemProvider registers nothing; only
        // levels 0 and 2 have a layout registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                if (entity instanceof User) {
                    return ((User) entity).getLevel();
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.contacts_adapter_mobile_contact_pinner_title)
                .registerItemType(2, R.layout.contacts_adapter_search_contact_item);
    }

    @Override
    public void registerItemProvider() {
    }

    /**
     * Always draws a letter avatar: iv_head is hidden, and tv_head shows the last character of
     * user_name on an oval coloured from contacts_colorList at position % 10, e.g. position 12
     * uses entry 2.
     */
    private void setLetterAvatar(int position, String avatar, String user_name, ImageView iv_head, TextView tv_head) {
        iv_head.setVisibility(View.GONE);
        tv_head.setVisibility(View.VISIBLE);

        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        int color = Color.parseColor(mContext.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
        drawable.getPaint().setColor(color);
        tv_head.setBackgroundDrawable(drawable);

        String name = user_name;
        if (!TextUtils.isEmpty(name)) {
            int length = name.length();
            if (length > 0) {
                name = name.substring(length - 1);
            }
        }
        tv_head.setText(name);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 2:
                User user = (User) item;
                helper.setText(R.id.tv_name, user.getName());

                String post = user.getPosition();
                helper.setText(R.id.tv_post, post);

                // The position block is hidden when the position is empty and shown again
                // otherwise, because holders are reused.
                if (TextUtils.isEmpty(post)) {
                    helper.getView(R.id.layPost).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
                }

                helper.getView(R.id.tv_room_num).setVisibility(View.GONE);

                helper.addOnClickListener(R.id.iv_call);
                // A row whose mobile equals the stored phone of the signed-in user gets the
                // forbidden call icon, but the icon stays registered for clicks above.
                if (AppPrefs.getUserPhone().equals(user.getMobile())) {
                    helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_forbidden);
                } else {
                    helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call);
                }

                String avatar = user.getImgUrl();
                setLetterAvatar(helper.getAdapterPosition(), avatar, user.getName(), helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));
                break;
            case 0:
                // Type 0 items must be Strings, because the cast has no check.
                String title = (String) item;
                helper.setText(R.id.group_name, title);
                break;
        }

    }

    @Override
    protected int getViewType(Object item) {
        return 0;
    }
}
