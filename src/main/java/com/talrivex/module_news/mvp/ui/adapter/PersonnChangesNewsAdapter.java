/*
 * Binds NewsInfo items to a text-only row showing date, source and title, plus a selection icon.
 * The icon appears only while the adapter-wide select mode is on, and it shows each item's own
 * isSelect state.
 */
package com.talrivex.module_news.mvp.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.module_news.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class PersonnChangesNewsAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

    /**
     * Read on every bind, so callers must refresh the list after setSelectMode for the change to
     * appear.
     */
    boolean selectMode;

    public PersonnChangesNewsAdapter(List<NewsInfo> data) {
        super(R.layout.news_adapter_person_change_item, data);
    }

    public void setSelectMode(boolean mode) {
        selectMode = mode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        //设置时间
        if (TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tvDate, "");
        } else {
            String from = "yyyy/MM/dd HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(from, Locale
                    .getDefault());
            // The creation time must match yyyy/MM/dd HH:mm:ss. A failed parse gives null and an
            // empty date, and a success keeps only yyyy-MM-dd.
            Date date = TimeUtils.string2Date(item.getCreateTime(), format);

            if (date != null) {
                String to = "yyyy-MM-dd";
                SimpleDateFormat f = new SimpleDateFormat(to, Locale.getDefault());
                String time = TimeUtils.date2String(date, f);

                helper.setText(R.id.tvDate, time);
            } else {
                helper.setText(R.id.tvDate, "");
            }
        }

        helper.setText(R.id.tvSource, item.getSource());
        helper.setText(R.id.tvTitle, item.getNewsTitle());

        // Hiding the icon leaves each item's isSelect untouched, so selections reappear when the
        // mode is turned back on.
        if (selectMode) {
            helper.setGone(R.id.ivSelect, true);
        } else {
            helper.setGone(R.id.ivSelect, false);
        }

        if (item.isSelect()) {
            helper.setImageResource(R.id.ivSelect, R.drawable.news_img_select_ok);
        } else {
            helper.setImageResource(R.id.ivSelect, R.drawable.news_img_select_no);
        }
    }

}
