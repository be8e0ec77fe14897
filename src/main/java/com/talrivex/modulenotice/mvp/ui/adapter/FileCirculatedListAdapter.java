/*
 * Fills rows of the shared list item layout from FileCirculated items. Each row gets a relative
 * time, the sender name, the content and a selection icon. The name can carry a blue forward tag
 * or a search highlight, and the content can start with a blue image or file prefix. A circular
 * avatar or a colored initial follows, then an unread badge. convert runs whenever a row is bound
 * and passes the row's data index to showAvatar, which uses it to color text avatars. The
 * selectMode flag is only read during binding, so rows already on screen keep their old icon state
 * until they are rebound.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.app.util.NoticeFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.utils.TimeLineUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public class FileCirculatedListAdapter extends BaseQuickAdapter<FileCirculated, BaseViewHolder> {
    /**
     * Read only in convert; toggling it through setSelectMode changes a row only when that row is
     * bound again.
     */
    boolean selectMode;

    public FileCirculatedListAdapter(List<FileCirculated> data) {
        super(R.layout.notice_adapter_dongtai_list_item, data);
    }


    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean getSelectMode() {
        return this.selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileCirculated item) {
        String timeStr = item.getCreateTime();
        Date date = new Date();
        try {
            // Parses createTime as yyyy-MM-dd HH:mm:ss and formats it relative to now; on a
            // ParseException timeStr keeps the raw createTime text, which is shown as is.
            timeStr = TimeLineUtils.formatTimeAgo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getCreateTime()), date, "chinese");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvTime, timeStr);

        String forwardTag = item.isForward() ? "(转发)" : "";
        SpannableStringBuilder spannableStringBuilder = null;

        String filterType = item.getFilterType();

        // Colors only the forward tag blue: the span starts at the end of the sender name, so a
        // 3-character name gets the span over indices 3 to 7, since "(转发)" is 4 characters.
        if (!TextUtils.isEmpty(forwardTag)) {//转发单独处理
            String text = item.getSenderName() + forwardTag;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(0x24, 0x90, 0xFF));
            spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(colorSpan, item.getSenderName().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // For name, abbreviation or pinyin filters, NoticeFilter.highlightText sets tvName from
        // the plain text, so the forward coloring built above is not applied on this path.
        if (filterType.equals("filter_type_name") || filterType.equals("filter_type_abbr") || filterType.equals("filter_type_pinyin")) {//名称 简称 拼音高亮处理
            String text = item.getSenderName() + forwardTag;
            NoticeFilter.highlightText(item, text, helper.getView(R.id.tvName));
        } else {
            if (spannableStringBuilder != null) {
                helper.setText(R.id.tvName, spannableStringBuilder);
            } else
                helper.setText(R.id.tvName, item.getSenderName());
        }

        String showType = "";
        if (item.getImgUrls() != null && item.getImgUrls().size() > 0) {
            showType = "【图片】 ";
        }
        // The file check runs after the image check, so an item with both images and attachments
        // shows the file prefix.
        if (item.getAttachFiles() != null && item.getAttachFiles().size() > 0) {
            showType = "【文件】 ";
        }

        if (!TextUtils.isEmpty(showType)) {//文件/图片 单独处理
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(0x24, 0x90, 0xFF));
            String content = showType + item.getContent();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(content);
            // The span covers only the prefix, including its trailing space; the content after it
            // keeps the default color.
            spannableBuilder.setSpan(colorSpan, 0, showType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvContent, spannableBuilder);
        } else {
            helper.setText(R.id.tvContent, item.getContent());
        }

        // setGone takes a visibility flag: true shows the selection icon, false hides it.
        if (selectMode) {
            helper.setGone(R.id.ivSelect, true);
        } else helper.setGone(R.id.ivSelect, false);

        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_ok);
        } else
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_no);
        // getAdapterPosition counts header views, so the header count is subtracted to get the
        // data index used for the avatar color.
        int position = helper.getAdapterPosition();
        showAvatar(position - getHeaderLayoutCount(), item.getSenderImg(), item.getSenderName(), helper.getView(R.id.iv_head), helper.getView(R.id.tv_head));

        // The unread badge is hidden for read items and shown for unread ones.
        if (item.isReadStatus()) {
            helper.setGone(R.id.layUnreadMsg, false);
        } else
            helper.setGone(R.id.layUnreadMsg, true);

    }


    /**
     * Makes exactly one of the two views visible. With a non-empty URL, it loads the image
     * circle-cropped through the app image loader after passing it through ZwtUtils.fixUrl.
     * Otherwise it shows the text view on a colored oval.
     */
    private void showAvatar(int position, String url, String name, ImageView asImage, TextView asText) {
        if (!TextUtils.isEmpty(url)) {
            asImage.setVisibility(View.VISIBLE);
            asText.setVisibility(View.GONE);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.newBuilder()
                    .setUrl(ZwtUtils.fixUrl(url))
                    .setImageView(asImage)
                    .setCircleCrop(true)
                    .setImageWidth(R.drawable.notice_img_head_default)
                    .build());
        } else {
            asImage.setVisibility(View.GONE);
            asText.setVisibility(View.VISIBLE);
            ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
            // Picks an entry of notice_colorList by position % 10, so data index 13 uses entry 3
            // and colors repeat every ten rows.
            shapeDrawable.getPaint().setColor(Color.parseColor(mContext.getResources().getStringArray(R.array.notice_colorList)[position % 10]));
            asText.setBackgroundDrawable(shapeDrawable);

            // Keeps only the last character of the name; for a three-character name the third is
            // shown, while an empty or null name is set unchanged.
            if (!TextUtils.isEmpty(name)) {
                int length = name.length();
                if (length > 0) {
                    name = name.substring(length - 1);
                }
            }
            asText.setText(name);
        }
    }
}
