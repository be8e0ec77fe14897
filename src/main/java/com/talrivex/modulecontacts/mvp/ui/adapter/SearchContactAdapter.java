/*
 * Binds search results that mix String section titles with matched User rows, typed by a
 * MultiTypeDelegate in which a User's getLevel() is its view type and any other item is type 0.
 * Each User carries a filter type that names the matched field. convert uses it to decide which
 * text view gets SearchFilter highlighting and what the secondary line shows: room, mobile,
 * telephone, short number, fax or department. The call icon follows the show flag, the user's own
 * phone and IM-call support, and bindAvatar picks a photo, letter or fixed avatar.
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
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.app.helper.SearchFilter;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SearchContactAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {

    public SearchContactAdapter(List<Object> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                // Reads the level through IExpandable; only levels 0 and 2 have layouts registered
                // below.
                if (entity instanceof User) {
                    return ((IExpandable) entity).getLevel();
                }
                return 0;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.contacts_adapter_search_contact_pinner_title)
                .registerItemType(2, R.layout.contacts_adapter_search_contact_item);
    }

    @Override
    public void registerItemProvider() {
    }

    /**
     * Picks one of three avatar styles: a non-empty name is an image URL, loaded circle-cropped
     * into iv_head; otherwise resId 0 gives a letter avatar in tv_head; otherwise resId is shown
     * as a fixed image. Each branch sets the visibility of both views, because holders are
     * recycled with the other style.
     */
    private void bindAvatar(int position, String name, String user_name, ImageView iv_head, TextView tv_head,int resId) {
        if (!TextUtils.isEmpty(name)) {
            iv_head.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(name));
            builder.setImageView(iv_head);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.contacts_img_head_default);
            imageLoader.loadImage(mContext, builder.build());

        } else {

            if(resId==0){
                iv_head.setVisibility(View.GONE);
                tv_head.setVisibility(View.VISIBLE);

                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                // The colour index is position % 10, e.g. position 27 uses entry 7 of
                // contacts_colorList, which must hold at least ten parseable colour strings.
                int color = Color.parseColor(mContext.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
                drawable.getPaint().setColor(color);
                tv_head.setBackgroundDrawable(drawable);

                // letter avatar: last character of the name on a coloured circle
                String avatarName = user_name;
                // Only the last character is shown, e.g. a four-character name shows its fourth;
                // an empty name goes to setText unchanged.
                if (!TextUtils.isEmpty(avatarName)) {
                    int length = avatarName.length();
                    if (length > 0) {
                        avatarName = avatarName.substring(length - 1);
                    }
                }
                tv_head.setText(avatarName);
            }else {
                iv_head.setVisibility(View.VISIBLE);
                tv_head.setVisibility(View.GONE);
                iv_head.setImageResource(resId);
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (helper.getItemViewType()) {
            case 2:
                User user = (User) item;
                // The filter type must be non-null, because every comparison below calls equals on
                // it.
                String type = user.getFilterType();
                // Name, abbreviation and pinyin matches all highlight the name itself.
                if (type.equals("filter_type_name") || type.equals("filter_type_abbr")
                        || type.equals("filter_type_pinyin")) {
                    SearchFilter.highlightText(user, user.getName(), helper.getView(R.id.tv_name));
                } else {
                    helper.setText(R.id.tv_name, user.getName());
                }

                String post = user.getPosition();
                if(type.equals("filter_type_position")){
                    SearchFilter.highlightText(user, post, helper.getView(R.id.tv_post));
                }
                else {
                    helper.setText(R.id.tv_post, post);
                }


                // The row whose id is the literal 办公电话 labels its second line 部门: instead of 职位:.
                if(user.getId().equals("办公电话")){
                    helper.setText(R.id.tv_post_tip,"部门:");
                }
                else {
                    helper.setText(R.id.tv_post_tip,"职位:");
                }

                // The position block's visibility follows its text and is set both ways, because
                // views are recycled.
                if (TextUtils.isEmpty(post)) {
                    helper.getView(R.id.layPost).setVisibility(View.GONE);

                } else {
                    helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
                }


                // Only a show value of exactly "1" sets isShow; null, empty or any other value
                // leaves it false. When set, isShow keeps the mobile off the secondary line and
                // forces the forbidden call icon.
                boolean isShow = false;
                if (!TextUtils.isEmpty(user.getShow()) && user.getShow().equals("1")) {
                    isShow = true;
                }

                String roomAdd = user.getRoomNum();
                if (type.equals("filter_type_room_number")) {
                    SearchFilter.highlightText(user, roomAdd, helper.getView(R.id.tv_room_num));
                }
                else {
                    helper.setText(R.id.tv_room_num, roomAdd);
                }

                // For a phone match the department line is shown. With isShow, the secondary line
                // keeps the room text set above and appears only if that text is non-empty;
                // otherwise the matched mobile overwrites it with highlighting.
                if(type.equals("filter_type_phone")){
                    helper.getView(R.id.layDepart).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_depart,user.getDeptName());

                    if(isShow){
                        if(TextUtils.isEmpty(roomAdd)){
                            helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
                        }
                        else {
                            helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        SearchFilter.highlightText(user, user.getMobile(), helper.getView(R.id.tv_room_num));
                        helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                    }
                }
                else if (type.equals("filter_type_tel")) {
                    // Telephone, short-number, fax and group-name matches each put the matched
                    // field, highlighted, into tv_room_num and hide the department line.
                    helper.getView(R.id.layDepart).setVisibility(View.GONE);
                    SearchFilter.highlightText(user, user.getTel(), helper.getView(R.id.tv_room_num));
                    helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                }
                else if (type.equals("filter_type_short_number")) {
                    helper.getView(R.id.layDepart).setVisibility(View.GONE);
                    SearchFilter.highlightText(user, user.getTel1(), helper.getView(R.id.tv_room_num));
                    helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                }
                else if (type.equals("filter_type_fax")) {
                    helper.getView(R.id.layDepart).setVisibility(View.GONE);
                    SearchFilter.highlightText(user, user.getFax(), helper.getView(R.id.tv_room_num));
                    helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                }else if (type.equals("filter_type_group_name")) {
                    helper.getView(R.id.layDepart).setVisibility(View.GONE);
                    SearchFilter.highlightText(user, user.getDeptName(), helper.getView(R.id.tv_room_num));
                    helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                }
                else {
                    // All remaining filter types show the room line only when it is non-empty, and
                    // the department line only for name, abbreviation and pinyin matches.
                    if(TextUtils.isEmpty(roomAdd)){
                        helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
                    }
                    else {
                        helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                    }

                    if (type.equals("filter_type_name") || type.equals("filter_type_abbr")
                            || type.equals("filter_type_pinyin")) {
                        helper.getView(R.id.layDepart).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_depart,user.getDeptName());
                    }else {
                        helper.getView(R.id.layDepart).setVisibility(View.GONE);
                    }
                }

                helper.addOnClickListener(R.id.iv_call);
                // Made visible first, because an earlier bind of this holder may have left it
                // INVISIBLE for the user's own number.
                helper.setVisible(R.id.iv_call, true);

                if(isShow){
                    helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_forbidden);
                }
                else {
                    ImageView ivCall = helper.getView(R.id.iv_call);

                    // user.getMobile() must be non-null here, because equals is called on it.
                    if (user.getMobile().equals(AppPrefs.getUserPhone())) { //是自己，变为占位
                        ivCall.setVisibility(View.INVISIBLE); //不可点击
                    } else {
                        // IM-capable contacts get the free-call icon with no padding; others get
                        // the normal icon with 5 dp padding on every side. Setting padding in both
                        // branches stops a recycled view from keeping the other branch's padding.
                        if(user.isIMCallEnable()){
                            ivCall.setImageResource(R.drawable.contacts_img_call_free);
                            ivCall.setPadding(0,0,0,0);
                        }
                        else {
                            ivCall.setImageResource(R.drawable.contacts_img_call);
                            int paddingValue = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
                            ivCall.setPadding(paddingValue,paddingValue,paddingValue,paddingValue);
                        }
                    }
                }

                // The same special id gets the contacts_img_bangong_tel drawable as its avatar;
                // every other user passes their image URL and falls back to a letter avatar when
                // it is empty.
                boolean isFirst = user.getId().equals("办公电话");

                if(isFirst){
                    bindAvatar(helper.getAdapterPosition(), "", "", helper.getView(R.id.iv_head), helper.getView(R.id.tv_head),R.drawable.contacts_img_bangong_tel);
                }
                else {
                    String avatar = user.getImgUrl();
                    bindAvatar(helper.getAdapterPosition(), avatar, user.getName(), helper.getView(R.id.iv_head), helper.getView(R.id.tv_head),0);
                }

                // The last row in the data list hides its divider with INVISIBLE, which keeps its
                // space, e.g. with 8 items only position 7 has no divider.
                if (getData().size() - 1 == helper.getAdapterPosition()) {
                    helper.getView(R.id.view_divider_list_item).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.view_divider_list_item).setVisibility(View.VISIBLE);
                }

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
