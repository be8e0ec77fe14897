/*
 * Binds one phone entry of a contact's detail page per row, reading a string map with the keys
 * name, value, telType, telMinorType, isHidePhone, isHideOpreate and isIMCallEnable. convert sets
 * the label and picks a type flag icon from the label and the type codes. It then decides whether
 * the number is masked and whether the dial and SMS buttons show, and picks the call and SMS icon
 * variants. setFlagIcon consults the user field, set beforehand through setUser, and
 * ZwtUtils.isExemptCode(null) to decide whether the flag gets the tinted green-toned look. Taps on
 * the dial and SMS buttons reach the adapter's child-click listener.
 */
package com.talrivex.modulecontacts.mvp.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulecontacts.R;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.contacts.bean.User;

/**
 * 详情联系人电话list
 */
public class ContactDetailSubPhoneAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Only tested for null in setFlagIcon; while it is null the flag icon is always the plain
     * resource and never tinted.
     */
    private User user;

    public ContactDetailSubPhoneAdapter(List<Map<String, String>> data) {
        super(R.layout.contacts_adapter_contact_detail_sub_phone_item, data);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // The map must contain a "name" entry; any label containing 传真 is rewritten to 传真/短号, and
        // that rewritten label is what later skips the flag icon.
        String key = item.get("name");
        if (key.contains("传真")) {
            key = "传真/短号";
        }
        helper.setText(R.id.custom_tv_text, key);
        // The flag starts visible and is hidden below when the number is empty or the type code is
        // not one of the three known values.
        helper.setVisible(R.id.custom_iv_flag, true);
        String value = item.get("value");
        if (TextUtils.isEmpty(value)) {
            helper.setGone(R.id.custom_iv_flag, false);
        } else {
            // Three tinted drawables are built on every bind with a non-empty number; setFlagIcon
            // only uses them below Lollipop in the tinted case.
            Drawable workPhoneTint =
                getTintedDrawable(mContext, R.drawable.contacts_work_phone, R.color.public_color_4C776D);
            Drawable personPhoneTint =
                getTintedDrawable(mContext, R.drawable.contacts_person_phone, R.color.public_color_4C776D);
            Drawable erathPhoneTint =
                getTintedDrawable(mContext, R.drawable.contacts_erath_phone, R.color.public_color_4C776D);
            // 传真/短号 不显示图标
            if (!key.contains("传真")) {
                String telType = item.get("telType");
                String telMinorType = item.get("telMinorType");
                // Labels containing 手机 take their icon from telType, all others from telMinorType;
                // code "1" gives the work icon, "2" the personal icon, "3" the erath icon, and
                // anything else, including a missing code, hides the flag. For example name "手机"
                // with telType "2" shows the personal icon.
                if (key.contains("手机")) {
                    if ("1".equals(telType)) {
                        setFlagIcon(helper, R.drawable.contacts_work_phone, workPhoneTint);
                    } else if ("2".equals(telType)) {
                        setFlagIcon(helper, R.drawable.contacts_person_phone, personPhoneTint);
                    } else if ("3".equals(telType)) {
                        setFlagIcon(helper, R.drawable.contacts_erath_phone, erathPhoneTint);
                    } else {
                        helper.setGone(R.id.custom_iv_flag, false);
                    }
                } else {
                    if ("1".equals(telMinorType)) {
                        setFlagIcon(helper, R.drawable.contacts_work_phone, workPhoneTint);
                    } else if ("2".equals(telMinorType)) {
                        setFlagIcon(helper, R.drawable.contacts_person_phone, personPhoneTint);
                    } else if ("3".equals(telMinorType)) {
                        setFlagIcon(helper, R.drawable.contacts_erath_phone, erathPhoneTint);
                    } else {
                        helper.setGone(R.id.custom_iv_flag, false);
                    }
                }
            }
        }
        // A null number becomes "" so that both the masking call and setText below get a non-null
        // string.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // isHidePhone and isHideOpreate must be present in the map; the buttons show only for a
        // non-empty number with neither flag equal to "true". With isHidePhone "true" the buttons
        // hide and the number is shown through User.getHidePhone.
        if (!TextUtils.isEmpty(value) && !item.get("isHidePhone").equals("true") && !item.get("isHideOpreate")
            .equals("true")) {
            helper.setVisible(R.id.custom_iv_dial, true);
            helper.setVisible(R.id.custom_iv_send_sms, true);
            helper.setText(R.id.custom_tv_number, value);
        } else {
            helper.setVisible(R.id.custom_iv_dial, false);
            helper.setVisible(R.id.custom_iv_send_sms, false);
            if (item.get("isHidePhone").equals("true")) {
                helper.setText(R.id.custom_tv_number, User.getHidePhone(value));
            } else {
                helper.setText(R.id.custom_tv_number, value);
            }
        }
        // Listeners are added on every bind, even when the buttons are invisible, so the
        // child-click listener decides what a tap means.
        helper.addOnClickListener(R.id.custom_iv_dial);
        helper.addOnClickListener(R.id.custom_iv_send_sms);
        // 是否免费电话icon
        ImageView imgDail = helper.getView(R.id.custom_iv_dial);
        // The free-call icon has no padding, while the normal call icon gets SizeUtils.dp2px(4.0F) on every
        // side.
        if (item.containsKey("isIMCallEnable") && item.get("isIMCallEnable").equalsIgnoreCase("true")) {
            // The isIMCallEnable key is optional and compared ignoring case, so "TRUE" also
            // selects the free-call icon; isExemptCode(null) chooses the green variant of either
            // icon.
            if (ZwtUtils.isExemptCode(null)) {
                imgDail.setImageResource(R.drawable.contacts_img_call_free_gree);
            } else {
                imgDail.setImageResource(R.drawable.contacts_img_call_free);
            }
            imgDail.setPadding(0, 0, 0, 0);
        } else {
            if (ZwtUtils.isExemptCode(null)) {
                imgDail.setImageResource(R.drawable.contacts_img_call_green);
            } else {
                imgDail.setImageResource(R.drawable.contacts_img_call);
            }

            int padding = SizeUtils.dp2px(4.0F);
            imgDail.setPadding(padding, padding, padding, padding);
        }
        // The SMS icon follows the same green/default switch as the call icon.
        if (ZwtUtils.isExemptCode(null)) {
            helper.setImageResource(R.id.custom_iv_send_sms, R.drawable.contacts_img_information_green);
        } else {
            helper.setImageResource(R.id.custom_iv_send_sms, R.drawable.contacts_img_information);
        }

    }

    /**
     * Loads the drawable and resolves the colour resource, then hands both to tintDrawable.
     */
    private Drawable getTintedDrawable(Context context, int resId, int colorRes) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        int color = ContextCompat.getColor(context, colorRes);
        return tintDrawable(drawable, color);
    }

    private Drawable tintDrawable(Drawable drawable, int color) {
        // Wrapping and mutating gives this drawable its own state, so the tint does not spread to
        // other uses of the same resource.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The last argument is whichever pre-tinted drawable matches resId, not only the work one.
     * When user is set and isExemptCode(null) holds, API 21+ tints the ImageView through
     * setImageTintList, while older versions show the pre-tinted drawable. Every other case shows
     * the plain resource.
     */
    private void setFlagIcon(BaseViewHolder helper, int resId, Drawable workPhoneTint) {
        if (user != null) {
            AppPrefs.getCurBookId();
            if (ZwtUtils.isExemptCode(null)) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    helper.setImageResource(R.id.custom_iv_flag, resId);
                    ColorStateList stateList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.public_color_4C776D));
                    ((ImageView) helper.getView(R.id.custom_iv_flag)).setImageTintList(stateList);
                } else {
                    helper.setImageDrawable(R.id.custom_iv_flag, workPhoneTint);
                }
            } else {
                helper.setImageResource(R.id.custom_iv_flag, resId);
            }
        } else {
            helper.setImageResource(R.id.custom_iv_flag, resId);
        }
    }
}
