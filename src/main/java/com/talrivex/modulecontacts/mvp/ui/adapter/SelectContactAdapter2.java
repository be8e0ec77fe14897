/*
 * Binds a tree of contact items to RecyclerView rows, where each item holds either a Group or a
 * User, and the base adapter supplies the items, levels and expand icons. Every row inflates one
 * layout that contains both a group section and a contact section, and bindItem shows one and
 * hides the other according to the item's data type. Tapping the checkbox, or the whole contact
 * section, first passes the new state to setItemChecked and then reports it to the optional
 * OnItemCheckListener. Users without an image URL get a coloured circle showing the last character
 * of their name instead of an avatar.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.ui.view.tree.BaseContactAdapter;
import com.talrivex.modulecontacts.mvp.ui.view.tree.ContactItem;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;

/**
 * 通讯录树 adapter 支持一级或二级复选框
 */
public class SelectContactAdapter2 extends BaseContactAdapter {

    /**
     * When true, bindItem hides each row's checkbox. bindItem never makes it visible again, so set
     * this before rows are bound.
     */
    boolean hideCheckBox;

    //是否显示部门名称
    boolean showDeptName;

    /**
     * Optional. When null, a tap still updates the tree through setItemChecked, but no one else is
     * told.
     */
    public OnItemCheckListener onItemCheckListener;

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public void setHideCheckBox(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    /**
     * levelCount, imgGroup and imgIndicator go straight to the base adapter. Only showDeptName is
     * kept here, and it is read when contact rows build their position line.
     */
    public SelectContactAdapter2(Context context,
                                 List<ContactItem> data,
                                 int levelCount,
                                 int imgGroup,
                                 int imgIndicator, boolean showDeptName) {
        super(context, data, levelCount, imgGroup, imgIndicator);
        this.showDeptName = showDeptName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view;
        // One layout serves both groups and contacts, so every view type gets the same holder.
        view = View.inflate(context, R.layout.contacts_adapter_select2_contact_item, null);
        return new SelectContactViewHolder(view);
    }

    /**
     * Delegates to the base adapter. Both click handlers call this before the listener, so the
     * tree already holds the new state when onItemCheck runs.
     */
    @Override
    public void setItemChecked(ContactItem contactItem, boolean flag) {
        super.setItemChecked(contactItem, flag);
    }

    @Override
    public void bindItem(ContactItem item, RecyclerView.ViewHolder baseViewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates SelectContactViewHolder. An icon
        // resource of -1 means no expand icon; INVISIBLE keeps the icon's space in the row.
        SelectContactViewHolder holder = (SelectContactViewHolder) baseViewHolder;
        // ========= close / open =========
        if (item.getIconRes() == -1) {
            //-1 不显示展开图标
            holder.expandIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.expandIcon.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageResource(item.getIconRes());
        }

        // This only hides. A reused holder stays without its checkbox even if hideCheckBox later
        // turns false.
        if (hideCheckBox) {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Handlers are reattached on every bind so they capture this row's current item and
        // position. A CheckBox has already toggled itself when onClick runs, so isChecked() gives
        // the new state.
        holder.checkBox.setOnClickListener(v -> {
            //选中子节点
            setItemChecked(item, holder.checkBox.isChecked());
            if (onItemCheckListener != null) {
                onItemCheckListener.onItemCheck(item, holder.checkBox.isChecked(), position);
            }
        });

        // The contact section toggles the checkbox by hand and then follows the same path as a
        // direct checkbox tap. Group rows hide this section, so for them only the checkbox itself
        // responds.
        holder.contactLayout.setOnClickListener(v -> {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            setItemChecked(item, holder.checkBox.isChecked());
            if (onItemCheckListener != null) {
                onItemCheckListener.onItemCheck(item, holder.checkBox.isChecked(), position);
            }
        });


        // ========= 部门机联系人 =========
        if (item.getData() instanceof Group) {
            //分组//选中已选的根节点
            if (item.isChecked()) {
                // The state is restored from item.isChecked() after the listeners are set.
                // setChecked does not fire an OnClickListener, so binding never calls
                // setItemChecked.
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.groupLayout.setVisibility(View.VISIBLE);
            holder.contactLayout.setVisibility(View.GONE);
            Group group = (Group) item.getData();
            holder.groupName.setText(group.getName());
            // The count text is always cleared, so no member count is shown.
            holder.groupCount.setText("");
        } else {
            //选中已选的联系人
            if (item.isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.groupLayout.setVisibility(View.GONE);
            holder.contactLayout.setVisibility(View.VISIBLE);
            // Any item whose data is not a Group is cast to User, so the tree must hold only these
            // two types.
            User user = (User) item.getData();
            holder.userName.setText(user.getName());

            // Worked example: with showDeptName on, department "Finance" and position "Clerk" give
            // "Finance->Clerk". Either value alone is shown alone, and with neither the line is
            // hidden.
            String position2 = "";
            String mPosition = "";

            if (showDeptName) {
                mPosition = user.getDeptName();
            }
            if (!TextUtils.isEmpty(user.getPosition())) {
                if (TextUtils.isEmpty(mPosition)) {
                    position2 = user.getPosition();
                } else {
                    position2 = mPosition + "->" + user.getPosition();
                }
            } else if (!TextUtils.isEmpty(mPosition)) {
                position2 = mPosition;
            }

            if (TextUtils.isEmpty(position2)) {
                holder.postText.setVisibility(View.GONE);
            } else {
                holder.postText.setText(position2);
                holder.postText.setVisibility(View.VISIBLE);
            }

            String roomNum = user.getRoomNum();
            if (TextUtils.isEmpty(roomNum)) {
                holder.roomNumText.setVisibility(View.GONE);
            } else {
                holder.roomNumText.setText(roomNum);
                holder.roomNumText.setVisibility(View.VISIBLE);
            }

            // The adapter position picks the placeholder colour, so a user's colour can change
            // when the list shifts.
            loadAvatar(position, user.getImgUrl(), user.getName(), holder.headImage, holder.headText);

            // Holders are reused, so the previous user's role icons must be removed first, or they
            // would pile up.
            holder.roleLayout.removeAllViews();

            // One 16×16 dp params object with a 2 dp left margin is shared by every role icon.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(16.0f), SizeUtils.dp2px(16.0f));
            lp.leftMargin = SizeUtils.dp2px(2.0f);
            // Each role entry adds one icon: 0 gets the book icon and any other value the group
            // icon. getRoleList() must not return null here.
            for (int i = 0; i < user.getRoleList().size(); i++) {
                if (user.getRoleList().get(i).intValue() == 0) {
                    ImageView rolIv = new ImageView(context);
                    rolIv.setScaleType(ImageView.ScaleType.CENTER);
                    rolIv.setImageResource(R.drawable.contacts_img_manager_book);
                    holder.roleLayout.addView(rolIv, lp);
                } else {
                    ImageView rolIv = new ImageView(context);
                    rolIv.setScaleType(ImageView.ScaleType.CENTER);
                    rolIv.setImageResource(R.drawable.contacts_img_manager_group);
                    holder.roleLayout.addView(rolIv, lp);
                }
            }
        }
    }

    /**
     * With a non-empty URL, the text head is hidden and the image is loaded through the app
     * component's ImageLoader, after ZwtUtils.fixUrl and with a circle crop. Otherwise the image
     * is hidden and the text head is shown.
     */
    private void loadAvatar(int position, String avatar, String name, ImageView headImage, TextView headText) {
        if (!TextUtils.isEmpty(avatar)) {
            headImage.setVisibility(View.VISIBLE);
            headText.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(avatar));
            builder.setImageView(headImage);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.public_img_head_default);
            imageLoader.loadImage(context, builder.build());
        } else {
            headImage.setVisibility(View.GONE);
            headText.setVisibility(View.VISIBLE);
            ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
            // The colour index is position % 10, so position 23 uses entry 3. The array therefore
            // needs at least ten entries that Color.parseColor accepts.
            drawable.getPaint().setColor(Color.parseColor(context.getResources().getStringArray(R.array.contacts_colorList)[position % 10]));
            headText.setBackgroundDrawable(drawable);
            if (!TextUtils.isEmpty(name)) {
                int nameLength = name.length();
                if (nameLength > 0) {
                    // Only the last character is kept, so "Alice" becomes "e". A null or empty
                    // name is set as it is.
                    name = name.substring(nameLength - 1);
                }
            }
            headText.setText(name);
        }
    }

    /**
     * Looks up every view of both sections once per holder, so bindItem does no findViewById
     * calls.
     */
    static class SelectContactViewHolder extends RecyclerView.ViewHolder {
        private ImageView expandIcon;
        private CheckBox checkBox;

        //-------------group-------------
        private View groupLayout;
        private TextView groupName;
        private TextView groupCount;

        //-------------contact-------------
        private View contactLayout;
        private TextView userName;
        private TextView postText;
        private TextView roomNumText;
        private ImageView headImage;
        private TextView headText;
        private LinearLayout roleLayout;

        public SelectContactViewHolder(View itemView) {
            super(itemView);
            this.expandIcon = itemView.findViewById(R.id.iv_expand);
            this.checkBox = itemView.findViewById(R.id.cb);

            //-------------group-------------
            this.groupLayout = itemView.findViewById(R.id.layGroup);
            this.groupName = itemView.findViewById(R.id.tvName);
            this.groupCount = itemView.findViewById(R.id.tvCount);

            //-------------contact-------------
            this.contactLayout = itemView.findViewById(R.id.layContacts);
            this.userName = itemView.findViewById(R.id.tv_name);
            this.postText = itemView.findViewById(R.id.tv_post);
            this.roomNumText = itemView.findViewById(R.id.tv_room_num);
            this.headImage = itemView.findViewById(R.id.iv_head);
            this.headText = itemView.findViewById(R.id.tv_head);
            this.roleLayout = itemView.findViewById(R.id.layRoleList);
        }
    }

    /**
     * Receives the item, its state after the tap, and the adapter position captured when the row
     * was bound.
     */
    public interface OnItemCheckListener {
        void onItemCheck(ContactItem item, boolean isCheck, int position);
    }

}
