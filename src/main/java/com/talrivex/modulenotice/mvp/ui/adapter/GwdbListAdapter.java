/*
 * Fills rows of notice_adapter_gwdb_list_item from list items that are cast to GwdbInfo in
 * convert. The mode field, set through setMode and tested by isModeActive for the values 1 to 3,
 * switches the displayed name, the avatar URL and the status-highlight rule. Each row shows a
 * date-only creation time, the title with a blue file prefix, the selection icon and the status
 * text with a highlighted or plain background. A deadline section appears when a deadline exists.
 * Both flags are read only during binding, so changing them affects rows only when they are
 * rebound.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbInfo;

public class GwdbListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Package-private with no setter in this class; it stays false unless assigned, which keeps
     * the selection icon hidden.
     */
    boolean selectMode;
    /**
     * Defaults to 0; any of 1, 2 or 3 makes isModeActive true and switches to the originator
     * fields.
     */
    int mode;

    public GwdbListAdapter(List<Object> data) {
        super(R.layout.notice_adapter_gwdb_list_item, data);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    boolean isModeActive() {
        return mode == 1 || mode == 2 || mode == 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast, so the data list must hold only GwdbInfo objects or binding throws
        // ClassCastException.
        GwdbInfo gwdbInfo = (GwdbInfo) item;
        String timeStr = gwdbInfo.getCreateTime();
        try {
            // Reduces a full timestamp to its year-month-day part; text that fails to parse is
            // shown as received.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parse = sdf.parse(gwdbInfo.getCreateTime());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeStr = dateFormat.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvTime, timeStr);
        String name = gwdbInfo.getName();
        // In an active mode the row shows the originator's name instead of getName.
        if (isModeActive()) {
            name = gwdbInfo.getOriginatorsName();
        }
        helper.setText(R.id.tvName, name);

        String prefix = "";
        // attachFiles is checked as a string here; any non-empty value adds the blue 【文件】 prefix
        // to the title.
        if (!TextUtils.isEmpty(gwdbInfo.getAttachFiles())) {
            prefix = "【文件】 ";
        }
        if (!TextUtils.isEmpty(prefix)) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(0x24, 0x90, 0xFF));
            String content = prefix + gwdbInfo.getTitle();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
            spannableBuilder.setSpan(colorSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvContent, spannableBuilder);
        } else {
            helper.setText(R.id.tvContent, gwdbInfo.getTitle());
        }

        if (selectMode) {
            helper.setGone(R.id.ivSelect, true);
        } else helper.setGone(R.id.ivSelect, false);

        if (gwdbInfo.isSelect()) {
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_ok);
        } else
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_no);


        helper.setText(R.id.tvStaute, gwdbInfo.getStatusText());
        ImageView iv = helper.getView(R.id.iv_head);
        String imgUrl = gwdbInfo.getImg();
        // Active modes take the avatar from getImgUrl instead of getImg.
        if (isModeActive()) {
            imgUrl = gwdbInfo.getImgUrl();
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.newBuilder()
                    .setUrl(ZwtUtils.fixUrl(imgUrl))
                    .setImageView(iv)
                    .setCircleCrop(true)
                    .setImageHeight(R.drawable.notice_img_head_default)
                    .setImageWidth(R.drawable.notice_img_head_default)
                    .build());
        } else {
            // Without a URL, the default head drawable is set directly so a recycled row does not
            // keep an older avatar.
            iv.setImageResource(R.drawable.notice_img_head_default);
        }

        // The default mode highlights statuses 1 and 2. Active modes highlight every status except
        // 2, so status 2 is highlighted or plain depending on the mode.
        boolean statusDealing = gwdbInfo.getStatus() == 1 || gwdbInfo.getStatus() == 2;
        if (isModeActive()) {
            statusDealing = gwdbInfo.getStatus() != 2;
        }
        if (statusDealing) {
            helper.setBackgroundRes(R.id.tvStaute, R.drawable.notice_bg_filter_item_active);
            helper.setTextColor(R.id.tvStaute, mContext.getResources().getColor(R.color.public_color_title_special));
        } else {
            helper.setBackgroundRes(R.id.tvStaute, R.drawable.notice_bg_filter_item);
            helper.setTextColor(R.id.tvStaute, mContext.getResources().getColor(R.color.public_color_title_sub));
        }


        // The deadline row, its divider and its icon share one flag, so they are shown only when
        // deadLine is non-empty.
        helper.setGone(R.id.ll_dead, !TextUtils.isEmpty(gwdbInfo.getDeadLine()));
        helper.setGone(R.id.v_four, !TextUtils.isEmpty(gwdbInfo.getDeadLine()));
        helper.setGone(R.id.iv_four, !TextUtils.isEmpty(gwdbInfo.getDeadLine()));
        if (!TextUtils.isEmpty(gwdbInfo.getDeadLine())) {
            // Converts the deadline to milliseconds with TimeUtils' default pattern, then formats
            // it back as yyyy-MM-dd.
            helper.setText(R.id.tvDead, com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.TimeUtils.string2Millis(gwdbInfo.getDeadLine()), "yyyy-MM-dd"));
        }
    }
}
