/*
 * Shows a grouped contact picker whose flat data list mixes section titles, groups and users. The
 * delegate set in the constructor maps each object to a view type. convert switches on that type
 * to cast the item and fill the matching layout. Groups expose their select icon, and users their
 * select and call icons, as child click targets, so selecting and dialing go through the adapter's
 * child-click listener. A user's head is loaded from a URL or drawn as a coloured letter badge.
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

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SelectContactAdapter extends
    MultipleItemRvAdapter<Object, BaseViewHolder> {


  public SelectContactAdapter(List<Object> data) {
    super(data);
    setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
      @Override
      protected int getItemType(Object entity) {

        // Groups and users report their expandable level as the view type, and anything else
        // becomes type 0. The casts in convert expect type 0 to hold a String, level 1 a Group and
        // level 2 a User; any other pairing throws ClassCastException.
        if (entity instanceof Group || entity instanceof User) {
          return ((IExpandable) entity).getLevel();
        } else {
          return 0;
        }

      }
    });

    // Registers a layout for each type. These numbers must match getItemType and the cases in
    // convert.
    getMultiTypeDelegate()
        .registerItemType(0, R.layout.contacts_adapter_mobile_contact_pinner_title)
        .registerItemType(1, R.layout.contacts_adapter_select_contact_group)
        .registerItemType(2, R.layout.contacts_adapter_select_contact_item);


  }

  @Override
  public void registerItemProvider() {

  }

  @Override
  protected int getViewType(Object o) {
    return 0;
  }

  @Override
  protected void convert(BaseViewHolder holder, Object item) {

    switch (holder.getItemViewType()) {
      case 0:
        String s = (String) item;
        holder.setText(R.id.group_name, s);

        break;

      case 1:
        Group group = (Group) item;
        holder.setText(R.id.tvName, group.getName());
        // The count gets the "人" suffix, so 12 contacts shows as "12人".
        holder.setText(R.id.tvCount, group.getContactCount() + "人");
        holder.addOnClickListener(R.id.ivSelect);

        break;
      case 2:
        User user = (User) item;
        holder.setText(R.id.tv_name, user.getName());

        //职位
        String position = user.getPosition();
        holder.setText(R.id.tv_post, position);
        if (TextUtils.isEmpty(position)) {
          holder.getView(R.id.tv_post).setVisibility(View.GONE);
        } else {
          holder.getView(R.id.tv_post).setVisibility(View.VISIBLE);
        }
        // The room-number line is always hidden in this picker.
        holder.getView(R.id.tv_room_num).setVisibility(View.GONE);
        holder.addOnClickListener(R.id.ivSelect);
        holder.addOnClickListener(R.id.iv_call);

        // A user whose mobile equals the phone number stored in AppPrefs gets the forbidden call
        // icon, and every other user gets the normal one.
        if (AppPrefs.getUserPhone().equals(user.getMobile())) {
          holder.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_forbidden);

        } else {
          holder.setImageResource(R.id.iv_call, R.drawable.contacts_img_call);

        }
        String imgUrl = user.getImgUrl();
        loadAvatar(holder.getAdapterPosition(), imgUrl, user.getName(),
            holder.<ImageView>getView(R.id.iv_head), holder.<TextView>getView(R.id.tv_head));

        break;
      default:
        break;
    }
  }

  /**
   * A non-empty URL is loaded circle-cropped through the app's ImageLoader. Otherwise the head
   * becomes a letter badge coloured by position % 10 (position 14 uses colour index 4) holding the
   * name's last character. Both head views are toggled so a recycled row switches cleanly.
   */
  private void loadAvatar(int position, String imgUrl, String name, ImageView headImage,
      TextView headTextView) {

    if (!TextUtils.isEmpty(imgUrl)) {
      headImage.setVisibility(View.VISIBLE);
      headTextView.setVisibility(View.GONE);
      ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
      ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
      builder.setUrl(ZwtUtils.fixUrl(imgUrl));
      builder.setImageView(headImage);
      builder.setCircleCrop(true);
      builder.setImageWidth(R.drawable.public_img_head_default);
      mImageLoader.loadImage(mContext, builder.build());
    } else {
      headImage.setVisibility(View.GONE);
      headTextView.setVisibility(View.VISIBLE);

      ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
      int color = Color.parseColor(
          mContext.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
      drawable.getPaint().setColor(color);//设置颜色

      headTextView.setBackgroundDrawable(drawable);

      if (!TextUtils.isEmpty(name)) {
        int leng = name.length();
        if (leng > 0) {
          name = name.substring(leng - 1);
        }
      }

      headTextView.setText(name);
    }

  }

}
