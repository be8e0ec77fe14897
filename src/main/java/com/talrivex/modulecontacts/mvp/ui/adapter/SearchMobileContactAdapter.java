/*
 * Binds User search results to rows with a letter avatar and a call button. convert reads the
 * user's filter type to decide whether the name, position or room number goes through
 * SearchFilter.highlightText. It hides empty position and room lines, picks the call icon from the
 * show flag and hides the divider on the last row. The call icon is registered as a child click
 * target, so taps on it reach the adapter's child-click listener, not the item listener.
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
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.app.helper.SearchFilter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;

public class SearchMobileContactAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

  public SearchMobileContactAdapter(
      List<User> data) {
    super(R.layout.contacts_adapter_search_contact_item, data);

  }

  @Override
  protected void convert(BaseViewHolder helper, User item) {
    // The filter type is compared with equals, so it must be set on every item given to this
    // adapter.
    String sourceType = item.getFilterType();
    if (sourceType.equals("filter_type_name") || sourceType
        .equals("filter_type_abbr") || sourceType
        .equals("filter_type_pinyin")) {
      SearchFilter.highlightText(item,item.getName(),helper.<TextView>getView(R.id.tv_name));
    } else {
      helper.setText(R.id.tv_name, item.getName());

    }

    //职位
    String position = item.getPosition();
    if (sourceType.equals("filter_type_position")) {
      SearchFilter.highlightText(item,position,helper.<TextView>getView(R.id.tv_post));
    }else {
      helper.setText(R.id.tv_post, position);
    }

    // The position and room lines are shown or hidden on every bind, because a recycled holder
    // keeps the previous user's visibility.
    if (TextUtils.isEmpty(position)) {
      helper.getView(R.id.layPost).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
    }

    //房间号
    String roomNum = item.getRoomNum();
    if (sourceType.equals("filter_type_room_number")) {
      SearchFilter.highlightText(item,roomNum,helper.<TextView>getView(R.id.tv_room_num));
    } else {
      helper.setText(R.id.tv_room_num, roomNum);
    }
    if (TextUtils.isEmpty(roomNum)) {
      helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
    }
    helper.addOnClickListener(R.id.iv_call);
    // Only a show value of exactly "1" swaps in the forbidden call icon, and the button stays
    // clickable either way.
    if (!TextUtils.isEmpty(item.getShow()) && item.getShow().equals("1")) {
      helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_forbidden);
    } else {
      helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call);

    }

    String imgUrl = item.getImgUrl();
    loadAvatar(helper.getAdapterPosition(), imgUrl, item.getName(),
        helper.<ImageView>getView(R.id.iv_head), helper.<TextView>getView(R.id.tv_head));

    // Only the last row hides its divider; for example, with 5 items that is position 4. INVISIBLE
    // keeps the divider's space, so row heights stay equal.
    if (getData().size() - 1 == helper.getAdapterPosition()) {
      helper.getView(R.id.view_divider_list_item).setVisibility(View.INVISIBLE);
    } else {
      helper.getView(R.id.view_divider_list_item).setVisibility(View.VISIBLE);

    }
  }

  /**
   * Always hides the image view and shows the text badge: a circle coloured from
   * contacts_colorList at position % 10, holding the name's last character.
   */
  private void loadAvatar(int position, String imgUrl, String name, ImageView headImage,
      TextView headTextView) {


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
