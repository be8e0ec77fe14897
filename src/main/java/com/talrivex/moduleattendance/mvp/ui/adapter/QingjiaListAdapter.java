/*
 * Renders one request per row in one of two modes chosen by useCarMode: vehicle requests
 * (UseCarInfo or ShenpiUseCarInfo) or leave requests (QingjiaInfo or ShenpiQingjiaInfo). convert()
 * reads fields from whichever type the item is and sets swipe flags, visibility and texts. It
 * draws a coloured initial through bindAvatar and picks a status stamp from status, type and read
 * flags. useCarMode and typeCode are read on every bind, so callers set them before rows bind or
 * rebind after a change. Clicks on content and right, and long clicks on content, go to the
 * adapter's child listeners.
 */
package com.talrivex.moduleattendance.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.moduleattendance.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiQingjiaInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.ShenpiUseCarInfo;
import me.jessyan.armscomponent.commonservice.attendance.bean.UseCarInfo;
import me.parade.lib.swipmenu.SwipeLayout;

/**
 * Items are held as Object, and each mode casts anything that is not its first type to its second,
 * so the list must hold only those two classes for the current mode or binding throws
 * ClassCastException.
 */
public class QingjiaListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    boolean useCarMode;
    String typeCode;

    public QingjiaListAdapter(List<Object> data) {
        super(R.layout.attendance_adapter_qingjia_item, data);
    }

    /**
     * Picks the oval colour from public_colorList by position modulo 10, so position 13 uses entry
     * 3. Only the last character of the text is shown, so a two-character name shows its second
     * character, and empty text is set unchanged.
     */
    private void bindAvatar(int position, String contractText, TextView tvHead) {
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        int color = Color.parseColor(mContext.getResources().getStringArray(R.array.public_colorList)[position % 10]);
        mDrawable.getPaint().setColor(color);
        tvHead.setBackground(mDrawable);
        if (!TextUtils.isEmpty(contractText)) {
            int length = contractText.length();
            if (length > 0) {
                contractText = contractText.substring(length - 1);
            }
        }
        tvHead.setText(contractText);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object dataItem) {

        // Kept as a plain View so both vehicle branches can hide it when the record has no brand
        // number.
        final View tvDateEnd = helper.getView(R.id.tvDateEnd);
        SwipeLayout root = helper.getView(R.id.root);
        helper.addOnClickListener(R.id.content, R.id.right);
        helper.addOnLongClickListener(R.id.content);
        if (useCarMode) {
            // Flags 0 turn off swiping for both vehicle item types. Setting flags on every bind
            // keeps a recycled row from carrying a leave row's flags.
            root.setSwipeFlags(0);
            // In this mode tvType is reused for the start time, so it and the car-type icon must
            // be shown.
            helper.setGone(R.id.tvType, true);
            helper.setGone(R.id.iv_rent, true);
            String name;
            String deptName;
            String creatTime;
            String starteTime;
            String endTime;
            String carInfo;
            int status;
            int type;
            // isReded false selects the plain status stamps, and true selects the other set, where
            // type 2 shows read or unread.
            boolean isRead = false;
            boolean isReded = true;
            if (dataItem instanceof UseCarInfo) {
                UseCarInfo info = (UseCarInfo) dataItem;

                if (info.getBrandNumber() == null) {
                    tvDateEnd.setVisibility(View.GONE);
                } else {
                    tvDateEnd.setVisibility(View.VISIBLE);
                }
                name = info.getUserName();
                deptName = info.getDepartName();
                creatTime = info.getCreateTime();
                // A null brand number gives text starting with "null", but tvDateEnd is hidden in
                // that case. For example, brand A1 with limit 5 gives "A1限乘5人".
                carInfo = info.getBrandNumber() + "限乘" + info.getLimitNumber() + "人";
                starteTime = info.getBeginTime();
                endTime = info.getEndTime();
                status = info.getStatus();
                type = info.getType();
                if (info.isRent()) {
                    helper.setImageResource(R.id.iv_rent, R.drawable.attendance_img_rent_car);
                } else {
                    helper.setImageResource(R.id.iv_rent, R.drawable.attendance_img_public_car);
                }
                isRead = false;
                isReded = false;

            } else {
                ShenpiUseCarInfo info = (ShenpiUseCarInfo) dataItem;
                if (info.getBrandNumber() == null) {
                    tvDateEnd.setVisibility(View.GONE);
                } else {
                    tvDateEnd.setVisibility(View.VISIBLE);
                }
                if (info.isRent()) {
                    helper.setImageResource(R.id.iv_rent, R.drawable.attendance_img_rent_car);
                } else {
                    helper.setImageResource(R.id.iv_rent, R.drawable.attendance_img_public_car);
                }
                name = info.getUserName();
                deptName = info.getDepartName();
                creatTime = info.getCreateTime();
                carInfo = info.getBrandNumber() + "限乘" + info.getLimitNumber() + "人";
                starteTime = info.getBeginTime();
                endTime = info.getEndTime();
                status = info.getStatus();
                type = info.getType();
                // For type 2, status 1 leaves the item unread and shows the unread stamp. Any
                // other status marks the data object itself as read during binding, so the change
                // stays in the list. Other types are also marked read, and their stamp follows
                // status.
                if (type == 2) {
                    if (status == 1) {
                        isReded = true;
                        isRead = false;
                    } else {
                        info.setRead(true);
                        isRead = true;
                        isReded = true;
                    }
                } else {
                    info.setRead(true);
                    isRead = true;
                    isReded = true;
                }
            }

            // The colour index comes from the adapter position, so the same person can get
            // different colours in different rows.
            bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));
            // Labels are shifted in this mode: tvType carries the start time, tvDateStart the end
            // time and tvDateEnd the car text. The creation time fills two fields, one with month
            // and day and one with hour and minute.
            helper.setText(R.id.tvName, name)
                    .setText(R.id.tvDeptName, deptName)
                    .setText(R.id.tvTime, MiscUtils.formatDate(creatTime, null, "MM月dd日"))
                    .setText(R.id.tvTime2, MiscUtils.formatDate(creatTime, null, "HH:mm"))
                    .setText(R.id.tvType, "开始时间：" + MiscUtils.formatDate(starteTime, null, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tvDateStart, "结束时间：" + MiscUtils.formatDate(endTime, null, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tvDateEnd, "申请车辆：" + carInfo);
            // For UseCarInfo, status 0 or 1 shows reviewing, 2 shows agreed, and any other value
            // shows refused.
            if (isReded == false) {
                if (status == 0 || status == 1) {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_reviewing);
                } else if (status == 2) {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_agree);
                } else {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_refuse);
                }
            } else {
                // Type 2 shows read or unread. Other types map status 0 or 1 to dealing, 2 to
                // agreed, and the rest to refused.
                if (type == 2) {
                    if (isRead) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_readed);
                    } else {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_read_no);
                    }
                } else {
                    if (status == 0 || status == 1) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_dealing);
                    } else if (status == 2) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_agree);
                    } else {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_refuse);
                    }
                }

            }
        } else {
            // iv_rent is hidden in leave mode. tvType is hidden when typeCode equals "5192" and shown otherwise.
            helper.setGone(R.id.iv_rent, false);
            if ("5192".equals(typeCode)) {
                helper.setGone(R.id.tvType, false);
            } else {
                helper.setGone(R.id.tvType, true);
            }
            String name;
            String deptName;
            String creatTime;
            String typeText;
            String starteTime;
            String endTime;
            int status;
            int type;
            boolean isRead = false;
            boolean isReded = true;
            if (dataItem instanceof QingjiaInfo) {
                // QingjiaInfo rows get flags 3 and ShenpiQingjiaInfo rows get 0. Both branches set
                // the flags so a recycled row never keeps the other type's swipe state.
                root.setSwipeFlags(3);
                isReded = false;
                QingjiaInfo info = (QingjiaInfo) dataItem;
                name = info.getName();
                deptName = info.getDeptName();
                creatTime = info.getCreateTime();
                typeText = info.getTypeText();
                starteTime = info.getBeginTime();
                endTime = info.getEndTime();
                status = info.getStatus();
                type = info.getType();
            } else {
                root.setSwipeFlags(0);
                isReded = true;
                ShenpiQingjiaInfo info = (ShenpiQingjiaInfo) dataItem;
                name = info.getName();
                deptName = info.getDeptName();
                creatTime = info.getCreateTime();
                typeText = info.getLeaveTypeText();
                starteTime = info.getBeginTime();
                endTime = info.getEndTime();
                status = info.getStatus();
                type = info.getType();
                // Only this type supplies a read flag. For QingjiaInfo, isRead stays false, but it
                // is not consulted because isReded is false there.
                isRead = info.isIsRead();
            }

            bindAvatar(helper.getAdapterPosition(), name, helper.getView(R.id.tv_head));
            helper.setText(R.id.tvName, name)
                    .setText(R.id.tvDeptName, deptName)
                    .setText(R.id.tvTime, MiscUtils.formatDate(creatTime, null, "MM月dd日"))
                    .setText(R.id.tvTime2, MiscUtils.formatDate(creatTime, null, "HH:mm"))
                    .setText(R.id.tvType, "请假类型：" + typeText)
                    .setText(R.id.tvDateStart, "开始时间：" + MiscUtils.formatDate(starteTime, null, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tvDateEnd, "结束时间：" + MiscUtils.formatDate(endTime, null, "yyyy-MM-dd HH:mm"));
            // QingjiaInfo uses the same mapping as vehicle mode: 0 or 1 reviewing, 2 agreed, other
            // values refused.
            if (isReded == false) {
                if (status == 0 || status == 1) {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_reviewing);
                } else if (status == 2) {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_agree);
                } else {
                    helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_refuse);
                }
            } else {
                // Type 1 shows read or unread. Other types map status 0 to dealing, 1 to agreed
                // and the rest to refused, so status 1 means agreed here but in progress in
                // vehicle mode.
                if (type == 1) {
                    if (isRead) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_readed);
                    } else {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_read_no);
                    }
                } else {
                    if (status == 0) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_dealing);
                    } else if (status == 1) {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_agree);
                    } else {
                        helper.setImageResource(R.id.ivStaute, R.drawable.attendance_img_qingjjia_refuse);
                    }
                }
            }
        }
        // The divider is hidden only on the row at the last data index; with 4 items, position 3
        // hides it. Both branches set it so recycled rows are reset.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.v_divider, false);
        } else {
            helper.setGone(R.id.v_divider, true);
        }
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their layout until the
     * adapter is notified.
     */
    public void setUseCarMode(boolean useCarMode) {
        this.useCarMode = useCarMode;
    }

    /**
     * Only leave mode compares this value with "5192". null does not match, so tvType stays shown.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
