/*
 * Binds a list of User entries to rows of a selectable contact list that also shows search
 * results. setUsers replaces the list and refreshes the view. getCount and getItem read the list
 * and return 0 and null while it is unset. getView reuses rows through a ViewHolder kept in the
 * view tag and sets the checkbox. The user's filter type then decides which field goes through
 * SearchFilter.highlightText and which optional rows are shown, and loadAvatar fills the head.
 * Rows are recycled, so each branch sets visibility explicitly and a previous user's state does
 * not leak into the next row.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.app.helper.SearchFilter;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 选择人员列表适配器
 */

public class Contact3ListAdapter extends BaseAdapter {

    /**
     * The list is held as passed to setUsers, so changes made to it elsewhere appear only after
     * notifyDataSetChanged runs.
     */
    private List<User> users;

    public void setUsers(List<User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (users != null) {
            return users.size();
        }else{
            return 0;
        }
    }

    @Override
    public User getItem(int position) {
        if (users != null) {
            return users.get(position);
        }else{
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;

        // On a row's first use the layout is inflated once and its child views are cached in a
        // ViewHolder stored as the tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.contacts_adapter_select_contact3_item, null);
            viewHolder = new ViewHolder();
            viewHolder.departLayout = (LinearLayout) convertView.findViewById(R.id.layDepart);
            viewHolder.postLayout = (LinearLayout) convertView.findViewById(R.id.layPost);
            viewHolder.departView = (TextView) convertView.findViewById(R.id.tv_depart);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.headTextView = (TextView) convertView.findViewById(R.id.tv_head);
            viewHolder.headImage = (ImageView)convertView.findViewById(R.id.iv_head);
            viewHolder.postView = (TextView) convertView.findViewById(R.id.tv_post);
            viewHolder.postTipView = (TextView) convertView.findViewById(R.id.tv_post_tip);
            viewHolder.roomNumView = (TextView) convertView.findViewById(R.id.tv_room_num);
            viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.ivSelect);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 处理数据
        User contact = users.get(position);
        // The checkbox image follows the User's own selected flag, so a toggle must change that
        // flag and then refresh before the row updates.
        if (contact.isSelected()) {
            viewHolder.selectImage.setImageResource(R.drawable.contacts_checkbox_all_selected);
        } else {
            viewHolder.selectImage.setImageResource(R.drawable.contacts_checkbox_no_selected);
        }
        // The filter type records which field matched the search. It is compared with equals
        // below, so it must not be null, and the name, abbreviation and pinyin types highlight the
        // name.
        String sourceType = contact.getFilterType();

        //姓名
        if (sourceType.equals("filter_type_name") || sourceType.equals("filter_type_abbr") || sourceType.equals("filter_type_pinyin")) {
            SearchFilter.highlightText(contact, contact.getName(), viewHolder.nameView);
        } else {
            viewHolder.nameView.setText(contact.getName());
        }
        //职位
        String positionStr = contact.getPosition();
        if (sourceType.equals("filter_type_position")) {
            SearchFilter.highlightText(contact, positionStr, viewHolder.postView);
        } else {
            viewHolder.postView.setText(positionStr);
        }
        // An entry whose id equals the literal "办公电话" uses the position row for a department, so
        // the label changes. The same id check later selects the fixed office-phone avatar.
        if (contact.getId().equals("办公电话")) {
            viewHolder.postTipView.setText("部门:");
        } else {
            viewHolder.postTipView.setText("职位:");
        }

        // The position row collapses when its text is empty, so no blank label is left.
        if (TextUtils.isEmpty(positionStr)) {
            viewHolder.postLayout.setVisibility(View.GONE);
        } else {
            viewHolder.postLayout.setVisibility(View.VISIBLE);
        }
        //房间号
        boolean flag = false;//show为1时号码不可拨
        if (!TextUtils.isEmpty(contact.getShow()) && contact.getShow().equals("1")) {
            flag = true;
        }
        // The room-number view doubles as the matched-number line. It first gets the room number,
        // and the filter branches below may overwrite it with the mobile, office, short-number,
        // fax or group text.
        String roomNum = contact.getRoomNum();
        if (sourceType.equals("filter_type_room_number")) {
            SearchFilter.highlightText(contact, roomNum, viewHolder.roomNumView);
        } else
        {
            viewHolder.roomNumView.setText(roomNum);
        }
        //搜索类型为电话类型，电话号码直接进行关键字匹配
        if (sourceType.equals("filter_type_phone")) {
            // A phone match shows the department row. If the number is not dialable, the room
            // number stays and is hidden when empty; otherwise the highlighted mobile number
            // replaces it. Example: show "1" with an empty room hides the line, and show "0" shows
            // the mobile.
            viewHolder.departLayout.setVisibility(View.VISIBLE);
            viewHolder.departView.setText(contact.getDeptName());
            if (flag) {//不可拨打，显示房间号
                if (TextUtils.isEmpty(roomNum)) {
                    viewHolder.roomNumView.setVisibility(View.GONE);
                } else {
                    viewHolder.roomNumView.setVisibility(View.VISIBLE);
                }
            } else {//可拨打，显示手机号
                SearchFilter.highlightText(contact, contact.getMobile(), viewHolder.roomNumView);
                viewHolder.roomNumView.setVisibility(View.VISIBLE);
            }
        } else if (sourceType.equals("filter_type_tel"))//办公电话
        {
            // Office, short-number, fax and group matches hide the department row and put the
            // highlighted matched value into the room-number view, which is set visible even when
            // that value is empty.
            viewHolder.departLayout.setVisibility(View.GONE);
            SearchFilter.highlightText(contact, contact.getTel(), viewHolder.roomNumView);
            viewHolder.roomNumView.setVisibility(View.VISIBLE);
        } else if (sourceType.equals("filter_type_short_number"))//短号
        {
            viewHolder.departLayout.setVisibility(View.GONE);
            SearchFilter.highlightText(contact, contact.getTel1(), viewHolder.roomNumView);
            viewHolder.roomNumView.setVisibility(View.VISIBLE);
        } else if (sourceType.equals("filter_type_fax"))//传真
        {
            viewHolder.departLayout.setVisibility(View.GONE);
            SearchFilter.highlightText(contact, contact.getFax(), viewHolder.roomNumView);
            viewHolder.roomNumView.setVisibility(View.VISIBLE);
        } else if (sourceType.equals("filter_type_group_name"))//群组
        {
            viewHolder.departLayout.setVisibility(View.GONE);
            SearchFilter.highlightText(contact, contact.getDeptName(), viewHolder.roomNumView);
            viewHolder.roomNumView.setVisibility(View.VISIBLE);
        } else {
            // Any other filter type keeps the room number set above and shows it only when it is
            // non-empty. The department row appears only for name, abbreviation and pinyin
            // matches.
            if (TextUtils.isEmpty(roomNum)) {
                viewHolder.roomNumView.setVisibility(View.GONE);
            } else {
                viewHolder.roomNumView.setVisibility(View.VISIBLE);
            }
            if (sourceType.equals("filter_type_name") || sourceType.equals("filter_type_abbr") || sourceType.equals("filter_type_pinyin")) {
                viewHolder.departLayout.setVisibility(View.VISIBLE);
                viewHolder.departView.setText(contact.getDeptName());
            } else {
                viewHolder.departLayout.setVisibility(View.GONE);
            }
        }

        if (contact.getId().equals("办公电话")) {
            // Passing an empty URL sends loadAvatar to its default-resource branch, so this entry
            // shows the fixed office-phone icon.
            loadAvatar(position, "", "",
                    viewHolder.headImage, viewHolder.headTextView, R.drawable.contacts_img_bangong_tel,context);
        }else{
            loadAvatar(position, contact.getImgUrl(), contact.getName(),
                    viewHolder.headImage, viewHolder.headTextView, 0,context);
        }

        return convertView;
    }


    /**
     * Picks the head image. A non-empty URL is loaded circle-cropped through the app's
     * ImageLoader. Otherwise a zero defaultReourceId gives a coloured letter badge and a non-zero
     * one shows that drawable. Each branch toggles both head views, because the row may come from
     * recycling.
     */
    private void loadAvatar(int position, String imgUrl, String name, ImageView headImage,
                            TextView headTextView, int defaultReourceId, Context context) {

        if (!TextUtils.isEmpty(imgUrl)) {

            headImage.setVisibility(View.VISIBLE);
            headTextView.setVisibility(View.GONE);
            ImageLoader mImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(imgUrl));
            builder.setImageView(headImage);
            builder.setCircleCrop(true);
            builder.setImageWidth(R.drawable.contacts_img_head_default);
            mImageLoader.loadImage(context, builder.build());

        } else {

            if (defaultReourceId == 0) {
                headImage.setVisibility(View.GONE);
                headTextView.setVisibility(View.VISIBLE);

                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());

                // The badge colour cycles through the first ten entries of contacts_colorList by
                // position; for example, position 23 uses index 3. The array needs at least ten
                // parseable colour strings.
                int color = Color.parseColor(context.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
                drawable.getPaint().setColor(color);//设置颜色

                headTextView.setBackgroundDrawable(drawable);

                // The badge shows only the name's last character, so "abc" gives "c". A null or
                // empty name leaves the badge without text.
                if (!TextUtils.isEmpty(name)) {
                    int leng = name.length();
                    if (leng > 0) {
                        name = name.substring(leng - 1);
                    }
                }

                headTextView.setText(name);
            } else {
                headImage.setVisibility(View.VISIBLE);
                headTextView.setVisibility(View.GONE);
                headImage.setImageResource(defaultReourceId);
            }

        }

    }


    /**
     * Holds the row's child views, looked up once at inflation, so each rebind only writes into
     * them.
     */
    static class ViewHolder {
        LinearLayout departLayout;
        LinearLayout postLayout;
        TextView departView;
        TextView nameView;
        TextView headTextView;
        ImageView headImage;
        TextView postView;
        TextView postTipView;
        TextView roomNumView;
        ImageView selectImage;
    }

}
