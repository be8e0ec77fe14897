/*
 * Binds a flat list that mixes ManagerBookInfo header rows with manager rows
 * (ManagerBookInfo.DepartmanagerlistBean) into one shared layout, and shows either the header
 * block or the person block for each item. Header rows show a name plus an arrow and divider that
 * follow the adapter-wide expanded flag. Manager rows show the name, a multi-line list of name |
 * role pairs, a letter avatar from bindAvatar and a call button that dials the row's mobile.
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
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.ManagerBookInfo;

public class ManagerListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Shared by every header row and read only in convert, so a change affects only rows bound
     * after it.
     */
    boolean expanded;

    public ManagerListAdapter(List data) {
        super(R.layout.contacts_adapter_contact_manager_book_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both blocks are hidden first because a recycled holder keeps the visibility of its
        // previous item; in this library setGone(id, false) means GONE and true means VISIBLE, so
        // only the block chosen below is shown again.
        helper.setGone(R.id.layBookInfo,false);
        helper.setGone(R.id.layUserInfo,false);
        if(item instanceof ManagerBookInfo){
            helper.setGone(R.id.layBookInfo,true);
            ManagerBookInfo info = (ManagerBookInfo) item;

            String bookName = info.getName();
            helper.setText(R.id.tvName,bookName);

            // Expanded shows the divider and a down arrow; collapsed hides the divider and shows a
            // right arrow.
            if(expanded){
                helper.setGone(R.id.v_divider_book,true);
                helper.setImageResource(R.id.ivMore,R.drawable.contacts_img_arrow_down);
            }
            else {
                helper.setGone(R.id.v_divider_book,false);
                helper.setImageResource(R.id.ivMore,R.drawable.contacts_img_arrow_right);
            }
        }else {
            helper.setGone(R.id.layUserInfo,true);

            // Any item that is not a ManagerBookInfo is cast here without a check, so the list may
            // hold only these two types.
            ManagerBookInfo.DepartmanagerlistBean managerBook = (ManagerBookInfo.DepartmanagerlistBean) item;

            String mobile = managerBook.getMobile();

            String name = managerBook.getName();

            // Builds one line per entry as name, then " | ", then the role if it is non-empty,
            // with newlines only between entries; e.g. entries (A, Head) and (B, empty role) give
            // "A | Head\nB | ", and an empty list gives an empty string.
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<managerBook.getList().size();i++){
                sb.append(managerBook.getList().get(i).getName());
                sb.append(" | ");

                if(!TextUtils.isEmpty(managerBook.getList().get(i).getRole())){
                    sb.append(managerBook.getList().get(i).getRole());
                }

                if(i!= managerBook.getList().size()-1){
                    sb.append("\n");
                }
            }
            String post = sb.toString();

            helper.setText(R.id.tv_name,name);
            helper.setText(R.id.tv_post,post);



            // An empty image URL and a zero resource id are passed, so bindAvatar always takes its
            // letter-avatar path for these rows.
            bindAvatar(helper.getAdapterPosition(), "", name, (ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head),0);

            // mobile is captured at bind time, so a recycled view's listener dials the number of
            // the item bound last.
            helper.getView(R.id.iv_call).setOnClickListener(v->{
                PhoneUtils.dial(mContext,mobile);
            });
        }
    }

    /**
     * Picks one of three avatar styles: a non-empty name is treated as an image URL and loaded
     * circle-cropped into iv_head; otherwise resId 0 draws a letter on a coloured oval in tv_head;
     * otherwise resId is shown as a fixed image. Each branch sets the visibility of both views,
     * because a recycled row may still show the other style.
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
                // The colour cycles through the first ten entries of contacts_colorList by adapter
                // position, e.g. position 13 uses entry 3, so the array needs at least ten
                // parseable colour strings.
                int color = Color.parseColor(mContext.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
                drawable.getPaint().setColor(color);
                tv_head.setBackgroundDrawable(drawable);

                // letter avatar: last character of the name on a coloured circle
                String avatarName = user_name;
                // Keeps only the last character, e.g. a four-character name shows its fourth
                // character; an empty name goes to setText unchanged.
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

    /**
     * Only stores the flag and makes no notify call, so the caller must refresh the rows for the
     * arrow and divider to change.
     */
    public void setExpanded(boolean expanded){
        this.expanded = expanded;
    }
}
