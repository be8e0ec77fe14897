/*
 * Binds a flat list that mixes title strings, groups, users and book-description items, choosing a
 * layout per item from its class. The delegate gives strings (and any other unknown object) type
 * 0, Group and User their getLevel() value, and BookDesc type 3. convert switches on that type and
 * casts the item to match, so a Group must report level 1 and a User level 2. User rows set the
 * call icon, avatar, role badges and work-state badge. Book-description rows go through
 * bindBookDesc, whose wording and visibility depend on the orgId given to setOrgId.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.model.cache.BookRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDeptManagerInfo;
import me.jessyan.armscomponent.commonservice.contacts.bean.BookDesc;
import me.jessyan.armscomponent.commonservice.contacts.bean.Group;
import me.jessyan.armscomponent.commonservice.contacts.bean.IBookDesc;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

import org.json.JSONObject;

/**
 * 可展开
 */

public class ContactStructureDataAdapter extends MultipleItemRvAdapter<Object, BaseViewHolder> {

    /**
     * Compared with the literal "6447" in bindBookDesc to switch label wording, hide the
     * create-time and detail texts, and pick the reminder text. It is also used as the key into
     * the stored phone map. It starts empty, so until setOrgId is called only the non-6447
     * branches run and the phone lookup finds nothing unless the map has an empty key.
     */
    private String orgId = "";

    public ContactStructureDataAdapter(List<Object> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<Object>() {
            @Override
            protected int getItemType(Object entity) {
                // Both classes are read through IExpandable, so the level alone decides the
                // layout; a Group at level 2 would be bound with the user layout and cast to User
                // in convert.
                if (entity instanceof Group || entity instanceof User) {
                    return ((IExpandable) entity).getLevel();
                } else if (entity instanceof BookDesc) {
                    return 3;
                }
                return 0;
            }
        });

        // These ids must match the numbers returned by the delegate above and the cases in
        // convert's switch; a new type needs all three changed together.
        getMultiTypeDelegate()
                .registerItemType(0, R.layout.contacts_adapter_mobile_contact_pinner_title)
                .registerItemType(1, R.layout.contacts_adapter_contact_expand_group)
                .registerItemType(2, R.layout.contacts_adapter_search_contact_item)
                .registerItemType(3, R.layout.contacts_layout_book_desc);
    }

    @Override
    public void registerItemProvider() {

    }

    @Override
    protected int getViewType(Object entity) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // The view type comes from the delegate, and each case casts the item to the class that
        // type implies.
        switch (helper.getItemViewType()) {
            case 0://分组
                String s = (String) item;
                helper.setText(R.id.group_name, s);
                break;
            case 1:
                Group groupItem = (Group) item;
                helper.setText(R.id.tvName, groupItem.getName());
                // Both branches set color and size because rows are recycled; setting only one
                // branch would carry a nested group's grey 14sp style onto a top-level row, or the
                // reverse.
                if (groupItem.getSuojinLevel() != 0) {
                    TextView tv = helper.getView(R.id.tvName);
                    tv.setTextColor(Color.parseColor("#666666"));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    TextView tv = helper.getView(R.id.tvName);
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.public_text_color_primary));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
                // Icon priority: the share flag wins over nesting, then nested groups get the
                // second-level icon and top-level groups the plain one.
                if (groupItem.isShare()) {
                    helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_icon_share);
                } else if (groupItem.getSuojinLevel() != 0) {
                    helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_erji_icon);
                } else {
                    helper.setImageResource(R.id.ivShare, R.drawable.contacts_img_group_icon);
                }
                View v = helper.getView(R.id.tvSuojin);
                // Indent is 16dp per level; for example, level 2 gives dp2px(32) left padding here
                // and the same left margin on the divider below, so the divider lines up with the
                // indented name.
                v.setPadding(com.blankj.utilcode.util.SizeUtils.dp2px(groupItem.getSuojinLevel() * 16), 0, 0, 0);
                View vv = helper.getView(R.id.view_divider_suojin);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vv.getLayoutParams();
                params.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(groupItem.getSuojinLevel() * 16);
                vv.setLayoutParams(params);
                break;
            case 2:
                User userContact = (User) item;
                helper.setText(R.id.tv_name, userContact.getName());

                String position = userContact.getPosition();
                helper.setText(R.id.tv_post, position);
                // TextUtils.isEmpty treats null and "" alike, so the whole post container is
                // hidden in either case.
                if (TextUtils.isEmpty(position)) {
                    helper.getView(R.id.layPost).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.layPost).setVisibility(View.VISIBLE);
                }

                String roomNum = userContact.getRoomNum();
                helper.setText(R.id.tv_room_num, roomNum);
                if (TextUtils.isEmpty(roomNum)) {
                    helper.getView(R.id.tv_room_num).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_room_num).setVisibility(View.VISIBLE);
                }

                helper.addOnClickListener(R.id.iv_call);
                // Reset to visible on every bind because the own-number branch below sets it
                // INVISIBLE and the view may be reused for another user.
                helper.setVisible(R.id.iv_call, true);
                // Show value "1" takes the forbidden icon and skips every other check. Otherwise
                // the user's own number hides the icon, an IM-callable contact gets the free-call
                // icon with no padding, and the rest get the normal icon with 5dp padding. Padding
                // is set in the last two branches because a recycled view keeps its old padding.
                if (!TextUtils.isEmpty(userContact.getShow()) && userContact.getShow().equals("1")) {
                    helper.setImageResource(R.id.iv_call, R.drawable.contacts_img_call_forbidden);
                } else {
                    ImageView ivCall = helper.getView(R.id.iv_call);
                    if (userContact.getMobile().equals(AppPrefs.getUserPhone())) {
                        //不显示自己ip电话图标
                        ivCall.setVisibility(View.INVISIBLE);
                    } else if (userContact.isIMCallEnable()) {
                        if (ZwtUtils.isExemptCode(null)) {
                            ivCall.setImageResource(R.drawable.contacts_img_call_free_gree);
                        } else {
                            ivCall.setImageResource(R.drawable.contacts_img_call_free);
                        }
                        //重置padding
                        ivCall.setPadding(0, 0, 0, 0);
                    } else {
                        if (ZwtUtils.isExemptCode(null)) {
                            ivCall.setImageResource(R.drawable.contacts_img_call_green);
                        } else {
                            ivCall.setImageResource(R.drawable.contacts_img_call);
                        }
                        int padding = com.blankj.utilcode.util.SizeUtils.dp2px(5);
                        ivCall.setPadding(padding, padding, padding, padding);
                    }
                }
                // The literal id "办公电话" marks an entry that uses a fixed drawable. An empty URL
                // and name send loadAvatar to its resource branch.
                if (userContact.getId().equals("办公电话")) {
                    loadAvatar(helper.getAdapterPosition(), "", "", (ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head), R.drawable.contacts_img_bangong_tel);
                } else {
                    String imgUrl = userContact.getImgUrl();
                    loadAvatar(helper.getAdapterPosition(), imgUrl, userContact.getName(), (ImageView) helper.getView(R.id.iv_head), (TextView) helper.getView(R.id.tv_head), 0);
                }
                LinearLayout layRoleList = helper.getView(R.id.layRoleList);
                // Cleared first so a recycled row does not keep badges from a previous user. Each
                // role entry then adds one 16x16dp badge with a 2dp left gap: role 0 gets the
                // book-manager icon and any other value gets the group-manager icon.
                layRoleList.removeAllViews();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(com.blankj.utilcode.util.SizeUtils.dp2px(16), com.blankj.utilcode.util.SizeUtils.dp2px(16));
                lp.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(2);
                for (int i = 0; i < userContact.getRoleList().size(); i++) {
                    if (userContact.getRoleList().get(i) == 0) {
                        ImageView imageView = new ImageView(mContext);
                        //设置ImageView的属性
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setImageResource(R.drawable.contacts_img_manager_book);
                        //把imageView添加到布局中
                        layRoleList.addView(imageView, lp);
                    } else {
                        ImageView imageView = new ImageView(mContext);
                        //设置ImageView的属性
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        imageView.setImageResource(R.drawable.contacts_img_manager_group);
                        //把imageView添加到布局中
                        layRoleList.addView(imageView, lp);
                    }

                }

                // In this helper, setGone shows the view when the flag is true and hides it when
                // false.
                helper.setGone(R.id.ivExternality, userContact.isExternality());

                String workState = userContact.getWorkState();
                // Empty or "0" hides the badge, and "1" to "6" each select one background. Any
                // other non-empty value shows the badge without setting a background here.
                if (TextUtils.isEmpty(workState) || "0".equals(workState)) {
                    helper.setGone(R.id.tv_workStaute, false);
                } else {
                    helper.setGone(R.id.tv_workStaute, true);
                    if ("1".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_11);
                    } else if ("2".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_12);
                    } else if ("3".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_13);
                    } else if ("4".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_14);
                    } else if ("5".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_15);
                    } else if ("6".equals(workState)) {
                        helper.setBackgroundRes(R.id.tv_workStaute, R.drawable.contacts_img_state_16);
                    }
                }
                break;
            case 3:
                BookDesc bookDesc = (BookDesc) item;
                // Book rows always pass true for isShowLastUpdate and an empty search text. The
                // contacts count goes in as level, which bindBookDesc prints as the department
                // headcount.
                bindBookDesc(helper, bookDesc, true, "", bookDesc.getContactsCount(), bookDesc.getBookId());
                break;
        }
    }

    /**
     * 绑定通讯录描述信息
     */
    private void bindBookDesc(BaseViewHolder helper, IBookDesc bookDescItem, boolean isShowLastUpdate, String searchContent, int level, String bookId) {
        // The block appears only when a creation time exists and isShowLastUpdate is true;
        // otherwise the final else hides layBookDesc. For book id "107606" the block is hidden,
        // but the fields below are still bound.
        if (!TextUtils.isEmpty(bookDescItem.getBookCreateTime()) && isShowLastUpdate) {
            if ("107606".equals(bookId)) {
                helper.setGone(R.id.layBookDesc, false);
            } else {
                helper.setGone(R.id.layBookDesc, true);
            }

            // This cast requires the item to be a BookDesc. The add-contact entry shows only when
            // ZwtUtils.debugEnabled is on and the current user's stored phone equals this book's
            // manager mobile.
            String bookManagerMobile = BookRepository.getInstance().getManagerMobile(((BookDesc) bookDescItem).getBookId());

            helper.setGone(R.id.ll_add_contact, ZwtUtils.debugEnabled && AppPrefs.getUserPhone().equals(bookManagerMobile));
            ImageView ivAddContact = (ImageView) helper.getView(R.id.iv_add_contact);
            // The same isExemptCode(null) switch that picks the call-icon colors picks the blue or
            // red theme for the add-contact button.
            if (ZwtUtils.isExemptCode(null)) {
                helper.setBackgroundRes(R.id.fl_add_contact, R.drawable.contacts_bg_add_contact_blue);
                ivAddContact.setImageResource(R.drawable.contacts_ic_baseline_add_blue);
                helper.setTextColor(R.id.tv_add_contact, mContext.getResources().getColor(R.color.public_color_4C776D));
            } else {
                helper.setBackgroundRes(R.id.fl_add_contact, R.drawable.contacts_bg_add_contact);
                ivAddContact.setImageResource(R.drawable.contacts_ic_baseline_add_red);
                helper.setTextColor(R.id.tv_add_contact, mContext.getResources().getColor(R.color.public_color_CE241D));
            }
            helper.addOnClickListener(R.id.ll_add_contact);

            // Both labels are hidden on every bind. tvManagerName is shown again below only when
            // no department manager exists and a book manager name is present; tvGovRealName gets
            // text but stays hidden.
            helper.setGone(R.id.tvGovRealName, false);
            helper.setGone(R.id.tvManagerName, false);

            if (!TextUtils.isEmpty(bookDescItem.getBookCreateTime())) {
                // 格式化结果未被使用
                Date date = TimeUtils.string2Date(bookDescItem.getBookCreateTime());
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                TimeUtils.date2String(date, format);
            }

            // tvCreateTime shows the headcount rather than a date; for example, level 12 gives
            // "部门人数：12人". It is hidden for org 6447.
            if ("6447".equals(orgId)) {
                helper.setGone(R.id.tvCreateTime, false);
            } else {
                helper.setGone(R.id.tvCreateTime, true);
            }
            helper.setText(R.id.tvCreateTime, "部门人数：" + level + "人");
            helper.setText(R.id.tvGovRealName, "管理单位：" + bookDescItem.getBookInstitutionName());
            BookDeptManagerInfo managerInfo = null;
            // When department managers exist, only the first is shown and the book manager branch
            // is skipped. managerInfo keeps that entry for the permission text further down.
            if (bookDescItem.getBookDeptManagerInfoList().size() > 0) {
                helper.setGone(R.id.tvDeptManagerName, true);

                managerInfo = bookDescItem.getBookDeptManagerInfoList().get(0);

                if ("6447".equals(orgId)) {
                    helper.setText(R.id.tvDeptManagerName, "部门管理员：" + managerInfo.getBookDeptManagerName());

                    // The phone map is read from preferences as a JSON object keyed by org id. A
                    // non-empty number for the current org is appended after the label as a second
                    // line. Any exception while reading or parsing is caught and printed, leaving
                    // the label without the phone.
                    try {
                        String telMapJson = AppPrefs.getTelMap();
                        JSONObject json = new JSONObject(telMapJson);
                        if (json.has(orgId)) {
                            String tel = json.getString(orgId);
                            if (!TextUtils.isEmpty(tel)) {
                                TextView tv = helper.getView(R.id.tvDeptManagerName);
                                if (tv != null) {
                                    tv.append("\n温馨提醒：各单位管理员均已被授予本单位修改权限，请及时更新调整本单位人员变动信息。市行政审批和政务信息管理局负责为您提供技术支持。服务电话：" + tel);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // For other orgs the label reads as name|position, matching the "管理员|职务"
                    // prefix.
                    helper.setText(R.id.tvDeptManagerName, "部门管理员|职务：" + managerInfo.getBookDeptManagerName() + "|" + managerInfo.getBookDeptManagerPosition());
                }

            } else {
                helper.setGone(R.id.tvDeptManagerName, false);

                if (!TextUtils.isEmpty(bookDescItem.getBookManagerName())) {
                    helper.setGone(R.id.tvManagerName, true);
                    if ("6447".equals(orgId)) {
                        helper.setText(R.id.tvManagerName, "总管理员：" + bookDescItem.getBookManagerName());
                    } else {
                        String text = bookDescItem.getBookManagerName() + "|" + bookDescItem.getBookManagerPosition();
                        helper.setText(R.id.tvManagerName, "总管理员|职务：" + text);
                    }
                    // This uses the same lookup as the department branch. Org 6447 gets the long
                    // reminder with the number, and any other org gets only a "联系电话：" line.
                    try {
                        String telMapJson = AppPrefs.getTelMap();
                        JSONObject json = new JSONObject(telMapJson);
                        if (json.has(orgId)) {
                            String tel = json.getString(orgId);
                            if (!TextUtils.isEmpty(tel)) {
                                TextView tv = helper.getView(R.id.tvManagerName);
                                if (tv != null) {
                                    if ("6447".equals(orgId)) {
                                        tv.append("\n温馨提醒：各单位管理员均已被授予本单位修改权限，请及时更新调整本单位人员变动信息。市行政审批和政务信息管理局负责为您提供技术支持。服务电话：" + tel);
                                    } else {
                                        tv.append("\n联系电话：" + tel);
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }


            // Role "0" means no viewing permission. The listeners on both manager labels are
            // cleared, so a recycled row does not stay clickable, and a permission message is
            // shown instead.
            if (bookDescItem.getBookRole().equals("0")) {
                ((TextView) helper.getView(R.id.tvManagerName)).setOnClickListener(null);
                ((TextView) helper.getView(R.id.tvDeptManagerName)).setOnClickListener(null);

                String contactName = "";
                if (managerInfo != null) {
                    // For example, with a department manager A and book manager B, the message
                    // asks the user to contact A, then B.
                    contactName = "所在分组管理员【" + managerInfo.getBookDeptManagerName() + "】统一向";
                }

                String titleDesc = "";
                // Without a book manager name, the short message is used and no contact is named.
                // From convert, searchContent is empty, so the brackets print empty.
                if(!TextUtils.isEmpty(bookDescItem.getBookManagerName())){
                    titleDesc =  "根据【"+searchContent+"】管理要求，您暂无查看权限，如需授权请联系"
                            + contactName + "总管理员" +
                            "【" + bookDescItem.getBookManagerName() + "】"
                            + "报备申请!";
                } else {
                    titleDesc =  "根据【"+searchContent+"】管理要求，您暂无查看权限!";
                }

                helper.setText(R.id.tvDetailDesc, titleDesc);
            } else {
                // Other roles register both labels as child clicks for the adapter's child-click
                // listener, even when the label is hidden.
                helper.addOnClickListener(R.id.tvManagerName);
                helper.addOnClickListener(R.id.tvDeptManagerName);

                if ("6447".equals(orgId)) {
                    helper.setGone(R.id.tvDetailDesc, false);
                } else {
                    helper.setGone(R.id.tvDetailDesc, true);
                }
                helper.setText(R.id.tvDetailDesc, "通讯录信息调整，请先报备管理员。APP使用问题请点击右上角，联系“政务通服务小组”或者技术支持。");
            }
        } else {
            helper.setGone(R.id.layBookDesc, false);
        }
    }

    /**
     * A non-empty URL is passed through ZwtUtils.fixUrl and loaded, circle-cropped, into the image
     * view, and the text avatar is hidden. Without a URL, a nonzero resource id is shown directly.
     * Otherwise a text avatar is drawn.
     */
    private void loadAvatar(int position, String imgUrl, String userName, ImageView ivUserCallAvatar, TextView tvUserCallAvatar, int avatarResId) {
        if (!TextUtils.isEmpty(imgUrl)) {
            ivUserCallAvatar.setVisibility(View.VISIBLE);
            tvUserCallAvatar.setVisibility(View.GONE);
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(imgUrl));
            builder.setImageView(ivUserCallAvatar);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.contacts_img_head_default);
            imageLoader.loadImage(mContext, builder.build());
        } else {
            if (avatarResId == 0) {
                ivUserCallAvatar.setVisibility(View.GONE);
                tvUserCallAvatar.setVisibility(View.VISIBLE);

                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                // The color is picked by position % 10, so the colorList array needs at least ten
                // entries. For example, position 23 uses entry 3, and neighbouring rows get
                // different colors.
                int shapeColor = Color.parseColor(mContext.getResources().getStringArray(R.array.contacts_colorList)[position % 10]);
                drawable.getPaint().setColor(shapeColor);
                tvUserCallAvatar.setBackgroundDrawable(drawable);

                String pinyin = userName;
                // The avatar text is the last character of the name; for example, "ABC" shows "C".
                // A null or empty name is set unchanged.
                if (!TextUtils.isEmpty(pinyin)) {
                    int len2 = pinyin.length();
                    if (len2 > 0) {
                        pinyin = pinyin.substring(len2 - 1);
                    }
                }
                tvUserCallAvatar.setText(pinyin);
            } else {
                ivUserCallAvatar.setVisibility(View.VISIBLE);
                tvUserCallAvatar.setVisibility(View.GONE);
                ivUserCallAvatar.setImageResource(avatarResId);
            }
        }
    }

    /**
     * This only stores the value. Rows already bound keep their old texts until the adapter
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
