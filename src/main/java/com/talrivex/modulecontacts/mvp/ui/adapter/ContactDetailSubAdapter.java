/*
 * Binds one contact card per User for a detail screen: role icon, a clickable department
 * breadcrumb, text fields, a resume tag flow, edit icons, report links and a nested list of phone
 * entries. For each row, convert builds the phone entries with buildPhoneItems and hands them to a
 * new ContactDetailSubPhoneAdapter. That adapter's child clicks come back to onItemChildClick,
 * which either forwards them to the ContactActionListener given to setListener or dials and texts
 * directly. Visibility depends on the row position, the logged-in phone and role from AppPrefs,
 * and ZwtUtils.isExemptCode for the user's government. One FlowResumeAdapter is shared by all rows
 * and filled only by the first row.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.talrivex.modulecontacts.R;
import com.talrivex.modulecontacts.mvp.ui.activity.ContactStructureActivity;
import com.talrivex.modulecontacts.mvp.ui.view.XFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.PhoneUtils;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.armscomponent.commonservice.mine.bean.BookAuthInfo;

public class ContactDetailSubAdapter extends BaseQuickAdapter<User, BaseViewHolder> implements
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Receives dial and SMS actions for the mobile entry; when null, dialing that entry falls back
     * to PhoneUtils and texting it sends nothing.
     */
    private ContactActionListener listener;

    /**
     * A single instance attached to every row's flow layout; only the first row gives it data, in
     * convert.
     */
    private FlowResumeAdapter resumeAdapter = new FlowResumeAdapter();

    public ContactDetailSubAdapter(int layoutId, List<User> list) {
        super(layoutId, list);
    }

    /**
     * Handles child clicks from the nested phone list, because convert registers this adapter as
     * that list's listener. Here adapter is the ContactDetailSubPhoneAdapter and each item is a
     * map from buildPhoneItems. Position 0 is always the mobile entry, so only that entry is
     * routed to the listener with the card's User; landline, other phone and fax entries are
     * dialed or texted directly.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Map map = (Map) adapter.getItem(position);
        if (view.getId() == R.id.custom_iv_dial) {
            String mobileNo = (String) map.get("value");
            if (position == 0) {
                if (listener != null) {
                    User user = ((ContactDetailSubPhoneAdapter) adapter).getUser();
                    listener.onDialUser(user);
                } else {
                    // With no listener, the mobile number is dialed directly.
                    PhoneUtils.dial(view.getContext(), mobileNo);
                }
            } else {
                PhoneUtils.dial(view.getContext(), mobileNo);
            }
        } else if (view.getId() == R.id.custom_iv_send_sms) {
            String mobile = (String) map.get("value");
            if (position == 0) {
                if (listener != null) {
                    User user = ((ContactDetailSubPhoneAdapter) adapter).getUser();
                    // The user's id goes in as the third argument, the mobileListId parameter.
                    listener.onSendSms(user.getGovId(), mobile, user.getId(), user.getName());
                }
            } else {
                PhoneUtils.sendSmsTo(mContext, mobile);
            }
        }
    }

    /**
     * Binds one card. Several setGone calls below overwrite earlier ones for the same view, so the
     * last call in this method decides visibility; setGone(id, true) makes the view visible and
     * false makes it gone.
     */
    @Override
    protected void convert(BaseViewHolder holder, final User user) {
        //领导层级
        holder.setGone(R.id.ll_parentGroupTree,false);

        // The manager icon takes precedence over the department-manager icon; with neither role
        // the icon is hidden.
        if (user.isManager()) {
            holder.setGone(R.id.ivRole, true);
            holder.setImageResource(R.id.ivRole, R.drawable.contacts_img_manager_book);
        } else if (user.isDeptManager()) {
            holder.setGone(R.id.ivRole, true);
            holder.setImageResource(R.id.ivRole, R.drawable.contacts_img_manager_group);
        } else {
            holder.setGone(R.id.ivRole, false);
        }
        //所属部门不再显示
        if (!TextUtils.isEmpty(user.getDeptName())) {
            user.getDeptName();
        }
        TextView textView = holder.getView(R.id.tv_detail_group);
        // Breadcrumb colors depend only on isExemptCode(null), not on the user's own government.
        String govColor = ZwtUtils.isExemptCode(null) ? "#4C776D" : "#CE2A20";
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(govColor));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int spanStart = 0;
        // Builds 'id,name' pairs separated by ';' and renders them in reverse order, joined by
        // '>'. Example: deptId 12, deptName Sales and parentDeptPath '1,Head;5,Branch' give
        // '12,Sales;1,Head;5,Branch', shown as 'Branch>Head>Sales'. Each segment must contain a
        // comma, since parts[1] is read.
        String deptStr = user.getDeptId() + "," + user.getDeptName() + ";" + user.getParentDeptPath();
        String[] split = deptStr.split(";");
        for (int i = split.length - 1; i >= 0; i--) {
            final String[] parts = split[i].split(",");

            // The clickable span covers only the name just appended, from spanStart to the new end
            // of the builder.
            builder.append(parts[1]).setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Opens the structure screen with a two-step path: the user's government, then
                    // the tapped department.
                    List<Map<String, String>> list = new ArrayList<>();
                    Map<String, String> gov = new HashMap<>();
                    gov.put("id", user.getGovId());
                    gov.put("name", user.getGovName());
                    list.add(gov);
                    Map<String, String> dept = new HashMap<>();
                    dept.put("id", parts[0]);
                    dept.put("name", parts[1]);
                    list.add(dept);
                    ContactStructureActivity.toContactStructureActivity(mContext, user.getGovId(), user.getGovName(), list);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);// 去掉下划线
                }
            }, spanStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int separatorStart = builder.length();
            // No separator follows the segment at index 0, which is the last one shown.
            if (i != 0) {
                builder.append(">").setSpan(new ForegroundColorSpan(Color.parseColor(govColor)), separatorStart, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The next name's span starts after the separator.
            spanStart = builder.length();

        }

        textView.setText(builder);
        // LinkMovementMethod is needed for taps on the ClickableSpan segments to be delivered.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(user.getPosition())) {
            holder.setText(R.id.tv_detail_post, user.getPosition());
        } else {
            holder.setText(R.id.tv_detail_post, "");
        }
        if (!TextUtils.isEmpty(user.getCode())) {
            holder.setText(R.id.tv_detail_code, user.getCode());
        } else {
            holder.setText(R.id.tv_detail_code, "");
        }
        // b is true only when show is exactly "1"; it is passed as isHidePhone to every phone
        // entry, and it hides the report-error link.
        boolean b = TextUtils.isEmpty(user.getShow()) ? false : user.getShow().equals("1");
        if (!TextUtils.isEmpty(user.getEmail())) {
            holder.setText(R.id.tv_email, user.getEmail());
        } else {
            holder.setText(R.id.tv_email, "");
        }
        if (!TextUtils.isEmpty(user.getRoomNum())) {
            holder.setText(R.id.tv_room_num, user.getRoomNum());
        } else {
            holder.setText(R.id.tv_room_num, "");
        }
        if (!TextUtils.isEmpty(user.getDescribe())) {
            holder.setText(R.id.tv_user_describ, user.getDescribe());
        } else {
            holder.setText(R.id.tv_user_describ, "");
        }

        ExpandableTextView extvUserDetail = holder.getView(R.id.extvUserDetail);
        XFlowLayout xFlowLayout = holder.getView(R.id.flow_layout);
        // Every row attaches the shared resumeAdapter, but only the first row below sets its data.
        xFlowLayout.setAdapter(resumeAdapter);
        boolean showUserDetail = true;
        //个人简历
        if (holder.getLayoutPosition() == 0) {
            String allBookAuth = AppPrefs.getAllBookAuth();
            if (!TextUtils.isEmpty(allBookAuth)) {
                Type bookAuthJsonType = new TypeToken<BookAuthInfo>() {
                }.getType();
                BookAuthInfo bookAuthInfo = new Gson().fromJson(allBookAuth, bookAuthJsonType);
                // The government is matched by comparing its numeric id, as a string, with
                // user.getGovId().
                for (BookAuthInfo.GoveListBean goveListBean : bookAuthInfo.getGoveList()) {
                    if (String.valueOf(goveListBean.getId()).equals(user.getGovId())) {
                        if (goveListBean.isResumeSummary()) {
                            holder.setGone(R.id.ll_userDetail, true);
                            holder.setGone(R.id.flow_layout, true);
                            holder.setGone(R.id.expandable_text_hint,true);
                            holder.setGone(R.id.layUserDetail,true);
                            // A resume string is split on ';' into one tag per part and the hint
                            // is hidden; with no resume, the flow is hidden and the hint shown.
                            if (!TextUtils.isEmpty(user.getResume())) {
                                holder.setGone(R.id.flow_layout,true);
                                holder.setGone(R.id.expandable_text_hint,false);
                                List data = Arrays.asList(user.getResume().split(";"));
                                resumeAdapter.setFlowLayout(xFlowLayout);
                                resumeAdapter.setResumeList(data);

                            } else {
                                holder.setGone(R.id.flow_layout,false);
                                holder.setGone(R.id.expandable_text_hint,true);
                            }
                        } else {
                            holder.setGone(R.id.ll_userDetail, false);
                            // Remembered so that the final ll_userDetail setting at the end of
                            // convert keeps it hidden.
                            showUserDetail = false;
                        }
                    }
                }
            }
        } else {
            // Cards after the first never show the resume area.
            holder.setGone(R.id.layUserDetail,false);
            holder.setGone(R.id.flow_layout,false);
            holder.setGone(R.id.expandable_text_hint,false);
        }

        // Edit icons and their click listeners appear only on the logged-in user's own card, found
        // by comparing mobile numbers.
        if (user.getMobile().equals(AppPrefs.getUserPhone())) {
            holder.setGone(R.id.ivInputEmail, true);
            holder.setGone(R.id.ivInputRoomNum, true);
            holder.setGone(R.id.ivInputManageWork, true);
            if (ZwtUtils.isExemptCode(null)) {
                // setImageTintList exists from API 21; older versions get a tinted drawable
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                    ((ImageView) holder.getView(R.id.ivInputEmail)).setImageTintList(colorStateList);
                    ((ImageView) holder.getView(R.id.ivInputRoomNum)).setImageTintList(colorStateList);
                    ((ImageView) holder.getView(R.id.ivInputManageWork)).setImageTintList(colorStateList);
                    ((ImageView) holder.getView(R.id.ivInputUserDetail)).setImageTintList(colorStateList);
                } else {
                    Drawable drawable = loadTintedDrawable(mContext, R.drawable.contacts_img_change_info, R.color.public_color_4C776D);
                    // One tinted drawable instance is set on all four icons.
                    holder.setImageDrawable(R.id.ivInputEmail, drawable)
                            .setImageDrawable(R.id.ivInputRoomNum, drawable)
                            .setImageDrawable(R.id.ivInputManageWork, drawable)
                            .setImageDrawable(R.id.ivInputUserDetail, drawable);
                }
            } else {
                holder.setImageResource(R.id.ivInputEmail, R.drawable.contacts_img_change_info)
                        .setImageResource(R.id.ivInputRoomNum, R.drawable.contacts_img_change_info)
                        .setImageResource(R.id.ivInputManageWork, R.drawable.contacts_img_change_info)
                        .setImageResource(R.id.ivInputUserDetail, R.drawable.contacts_img_change_info);
            }
            holder.addOnClickListener(R.id.ivInputEmail);
            holder.addOnClickListener(R.id.ivInputRoomNum);
            holder.addOnClickListener(R.id.ivInputManageWork);
            holder.addOnClickListener(R.id.ivInputUserDetail);
        } else {
            holder.setGone(R.id.ivInputEmail, false);
            holder.setGone(R.id.ivInputRoomNum, false);
            holder.setGone(R.id.ivInputManageWork, false);

        }
        // Only the first department-manager entry's mobile is checked.
        String bookManagerMobile = user.getBookManagerMobile();
        String bookDeptManagerMobile = "";
        if (user.getBookDeptManagerInfoList() != null && user.getBookDeptManagerInfoList().size() > 0) {
            bookDeptManagerMobile = user.getBookDeptManagerInfoList().get(0).getBookDeptManagerMobile();
        }
        // The report-error link is hidden when b is set. Otherwise it is shown to the user
        // themself, to the book manager or to the first department manager, each matched by the
        // logged-in phone.
        if (b) {
            holder.setGone(R.id.laySendUserError, false);
        } else if (user.getMobile().equals(AppPrefs.getUserPhone())) {
            holder.setGone(R.id.laySendUserError, true);
        } else if (!TextUtils.isEmpty(bookManagerMobile) && bookManagerMobile.equals(AppPrefs.getUserPhone())) {
            holder.setGone(R.id.laySendUserError, true);
        } else if (!TextUtils.isEmpty(bookDeptManagerMobile) && bookDeptManagerMobile.equals(AppPrefs.getUserPhone())) {
            holder.setGone(R.id.laySendUserError, true);
        } else {
            holder.setGone(R.id.laySendUserError, false);
        }

        holder.addOnClickListener(R.id.laySendUserError);
        // The phone entries are rebuilt, and a new nested adapter created, on every bind.
        List<Map<String, String>> list = buildPhoneItems(user, b);

        RecyclerView rcvPhoneList = holder.getView(R.id.rcvPhoneList);
        rcvPhoneList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.VERTICAL, false));
        rcvPhoneList.setHasFixedSize(true);
        rcvPhoneList.setNestedScrollingEnabled(false);
        ContactDetailSubPhoneAdapter contactDetailSubPhoneAdapter = new ContactDetailSubPhoneAdapter(list);
        contactDetailSubPhoneAdapter.setOnItemChildClickListener(this);
        rcvPhoneList.setAdapter(contactDetailSubPhoneAdapter);
        // Lets onItemChildClick fetch this card's User through getUser.
        contactDetailSubPhoneAdapter.setUser(user);
        // On the last card the divider is hidden and layInfoError shown, except for government
        // 107606. Other cards hide layInfoError and show the divider unless isExemptCode(null) is
        // true.
        if (holder.getAdapterPosition() == getData().size() - 1) {
            holder.setGone(R.id.layInfoError, true);
            holder.setGone(R.id.v_divider, false);
             if ("107606".equals(user.getGovId())) {
               holder.setGone(R.id.layInfoError, false);
            } else {
                holder.setGone(R.id.layInfoError, true);
            }
        } else {
            holder.setGone(R.id.layInfoError, false);
            if (ZwtUtils.isExemptCode(null)) {
                holder.setGone(R.id.v_divider, false);
            } else {
                holder.setGone(R.id.v_divider, true);
            }
        }

        View laochnegView = holder.getView(R.id.ll_laocheng);
        View identity = holder.getView(R.id.ll_identity);
        View ll_code = holder.getView(R.id.ll_code);
        // Exempt governments show the code row; the extra profile block appears only on the first
        // card.
        if (ZwtUtils.isExemptCode(user.getGovId())) {
            ll_code.setVisibility(View.VISIBLE);
            if (holder.getLayoutPosition() == 0) {
                laochnegView.setVisibility(View.VISIBLE);
                // The identity row is always shown on the user's own card. With current book role
                // 4 it shows only for users whose role is below 4, with a role above 4 it always
                // shows, and otherwise it is hidden.
                if (AppPrefs.getUserPhone().equals(user.getMobile())) {
                    identity.setVisibility(View.VISIBLE);
                } else if (AppPrefs.getCurBookRoleId() == 4) {
                    if (user.getRoleId() < 4) {
                        identity.setVisibility(View.VISIBLE);
                    } else {
                        identity.setVisibility(View.GONE);
                    }

                } else if (AppPrefs.getCurBookRoleId() > 4) {
                    identity.setVisibility(View.VISIBLE);
                } else {
                    identity.setVisibility(View.GONE);
                }

            } else {
                laochnegView.setVisibility(View.GONE);
            }
            holder
                    .setText(R.id.tv_ic_card, user.getIdentityCard())
                    .setText(R.id.tv_baldric, user.getBaldric())
                    .setText(R.id.tv_equipment, user.getEquipment())
                    .setText(R.id.tv_sex, user.getSex())
                    .setText(R.id.tv_address, user.getHomeAddress())
                    .setText(R.id.tv_work_unit, user.getWorkUnit())
                    .setText(R.id.tv_political_status, user.getPolitical())
                    .setText(R.id.tv_age, user.getAge())
                    .setText(R.id.tv_arms, user.getVeteranType());

            // The license row shows a fixed "uploaded" label when a passport photo exists, and is
            // blank otherwise.
            if (!TextUtils.isEmpty(user.getPassportPhoto())) {
                holder
                        .setText(R.id.tv_license, "已上传");
            } else {
                holder
                        .setText(R.id.tv_license, "");
            }
        } else {
            laochnegView.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
        }

        // Registered on every card, whether or not the license row is visible.
        holder.addOnClickListener(R.id.ll_license);

        // Room number is visible unless the government is exempt and the user's role is below 2.
        // The else branch at the end of convert repeats this rule, and government 107606 overrides
        // it.
        if (!ZwtUtils.isExemptCode(user.getGovId()) || (ZwtUtils.isExemptCode(user.getGovId()) && user.getRoleId() >= 2)) {
            holder.setGone(R.id.ll_room_num_container, true);
        } else {
            holder.setGone(R.id.ll_room_num_container, false);
        }

        // These three views get their final setting here: government 107606 hides email, room
        // number and user detail, while others show email and use showUserDetail.
        if ("107606".equals(user.getGovId())) {
            holder.setGone(R.id.ll_email, false);
            holder.setGone(R.id.ll_room_num_container, false);
            holder.setGone(R.id.ll_userDetail, false);


        } else {
            holder.setGone(R.id.ll_email, true);
            holder.setGone(R.id.ll_room_num_container, !ZwtUtils.isExemptCode(user.getGovId()) || user.getRoleId() >= 2);
            holder.setGone(R.id.ll_userDetail, showUserDetail);

        }
    }

    /**
     * Builds the string maps the nested phone adapter reads, always starting with the mobile entry
     * so that position 0 in onItemChildClick is the mobile. A landline entry is added unless the
     * government is exempt and the role is below 2. The other phone and fax entries are added only
     * for non-exempt governments other than 107606. Example: a non-exempt government gives four
     * entries, while an exempt one with role 1 gives only the mobile.
     */
    private List<Map<String, String>> buildPhoneItems(User user, boolean b) {
        List<Map<String, String>> list = new ArrayList<>();
        Map roleMap = new HashMap();
        roleMap.put("name", "手机");
        roleMap.put("value", user.getMobile());
        // The user's own number gets isHideOpreate "true".
        if (user.getMobile().equals(AppPrefs.getUserPhone())) {
            roleMap.put("isHideOpreate", "true");
        } else {
            roleMap.put("isHideOpreate", "false");
        }
        roleMap.put("isHidePhone", b + "");
        roleMap.put("isIMCallEnable", user.isIMCallEnable() + "");
        roleMap.put("telType", String.valueOf(user.getTelType()));
        roleMap.put("telMinorType", String.valueOf(user.getTelMinorType()));
        list.add(roleMap);
        if (!ZwtUtils.isExemptCode(user.getGovId()) || (ZwtUtils.isExemptCode(user.getGovId()) && user.getRoleId() >= 2)) {
            Map roleMap1 = new HashMap();
            roleMap1.put("name", "座机");
            roleMap1.put("value", TextUtils.isEmpty(user.getTel()) ? "" : user.getTel());
            roleMap1.put("isHideOpreate", "false");
            roleMap1.put("isHidePhone", b + "");
            roleMap1.put("telType", String.valueOf(user.getTelType()));
            roleMap1.put("telMinorType", String.valueOf(user.getTelMinorType()));
            list.add(roleMap1);

            if (!ZwtUtils.isExemptCode(user.getGovId()) && !"107606".equals(user.getGovId())) {
                Map roleMap2 = new HashMap();
                roleMap2.put("name", "电话");
                roleMap2.put("value", TextUtils.isEmpty(user.getTel1()) ? "" : user.getTel1());
                roleMap2.put("isHideOpreate", "false");
                roleMap2.put("isHidePhone", b + "");
                roleMap2.put("telType", String.valueOf(user.getTelType()));
                roleMap2.put("telMinorType", String.valueOf(user.getTelMinorType()));
                list.add(roleMap2);

                // The fax entry carries no telType or telMinorType keys.
                Map roleMap3 = new HashMap();
                roleMap3.put("name", "传真");
                roleMap3.put("value", TextUtils.isEmpty(user.getFax()) ? "" : user.getFax());
                roleMap3.put("isHideOpreate", "false");
                roleMap3.put("isHidePhone", b + "");
                list.add(roleMap3);
            }
        }
        return list;
    }

    public void setListener(ContactActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the mobile entry of the nested phone list; onSendSms gets the user's id as
     * mobileListId.
     */
    public interface ContactActionListener {
        void onSendSms(String govId, String mobile, String mobileListId, String name);

        void onDialUser(User user);

    }

    /**
     * 加载tint着色的Drawable资源
     *
     * @param context   上下文对象
     * @param resId     原图的资源Id
     * @param tintResId 着色颜色的资源id
     * @return tint着色后的Drawable
     */
    private Drawable loadTintedDrawable(Context context, int resId, int tintResId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);// 得到原始Drawable对象
        int color = ContextCompat.getColor(context, tintResId);// 取得着色颜色值
        return tintDrawable(drawable, color);
    }

    /**
     * 对于传入的Drawable对象进行tint着色
     *
     * @param drawable 待tint着色的Drawable对象
     * @param color    着色的颜色
     * @return 经过tint着色的Drawable对象
     */
    private Drawable tintDrawable(Drawable drawable, int color) {
        // mutate() gives this drawable its own state, so tinting does not change other drawables
        // loaded from the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);// 设置着色颜色
        return drawable;
    }

    /**
     * Feeds resume strings to an XFlowLayout as tag views; setResumeList replaces the list and
     * asks the layout to refresh.
     */
    class FlowResumeAdapter extends XFlowLayout.FlowAdapter {

        List<String> resumeList = new ArrayList<>();

        @Override
        public int getCount() {
            return resumeList.size();
        }

        public void setResumeList(List<String> resumeList) {
            this.resumeList = resumeList;
            notifyDataChanged();
        }

        private ViewGroup flowLayout;

        public void setFlowLayout(ViewGroup flowLayout) {
            this.flowLayout = flowLayout;
        }

        @Override
        public View getView(int position) {
            // Inflated with no parent, so the layout params are set by hand, with 10dp right and
            // bottom margins between tags.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.contacts_item_resume, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
            linearLayout.setLayoutParams(lp);
            TextView tvResume = linearLayout.findViewById(R.id.tv_resume);
            tvResume.setText(resumeList.get(position));
            return linearLayout;
        }
    }
}
