/*
 * Renders each NewsInfo as a list row with title, source, a creation time cut down to its date,
 * and up to three cover images chosen by the item's template id. A selection icon's visibility
 * follows the adapter-wide selectMode flag, while its checked state follows each item's own
 * isSelect. Callers change the flag with setSelectMode and then rebind the rows, e.g. with
 * notifyDataSetChanged, before the icons update.
 */
package com.talrivex.module_news.mvp.ui.adapter;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageConfig;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.module_news.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class NewsListAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {
    /**
     * Read on every bind, so a change only shows once rows are rebound.
     */
    boolean selectMode;

    public NewsListAdapter(List<NewsInfo> data) {
        super(R.layout.news_adapter_news_list_item, data);

        ScreenUtils.getScreenWidth();
        new TextPaint();
        new Rect();
    }

    public void setSelectMode(boolean mode) {
        selectMode = mode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        String title = item.getNewsTitle();
        TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        tvTitle.setText(title);

        // A null or empty creation time clears the field, so a recycled row never keeps the
        // previous item's date.
        if (TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tvTime, "");
        } else {
            String from = "yyyy/MM/dd HH:mm:ss";
            SimpleDateFormat format = new SimpleDateFormat(from, Locale
                    .getDefault());
            Date date = null;
            date = TimeUtils.string2Date(item.getCreateTime(), format);

            // The input must match yyyy/MM/dd HH:mm:ss exactly. A parse failure gives a null date
            // and an empty field instead of an exception, and a match is re-emitted as yyyy-MM-dd,
            // dropping the time of day.
            if (date != null) {
                String to = "yyyy-MM-dd";
                SimpleDateFormat f = new SimpleDateFormat(to, Locale.getDefault());
                String time = TimeUtils.date2String(date, f);
                helper.setText(R.id.tvTime, time);
            } else {
                helper.setText(R.id.tvTime, "");
            }
        }

        helper.setText(R.id.tvFrom, item.getSource());
        // All three image containers are hidden first because rows are recycled. The branch below
        // re-shows only the container it fills, so a template id outside 1 to 3 leaves every image
        // hidden.
        helper.setGone(R.id.ivPicLeft, false);
        helper.setGone(R.id.layBottomImgs, false);
        helper.setGone(R.id.ivBottomBig, false);

        // Media type "2" is tested before the template, so a type-"2" item gets no image even with
        // a nonzero template id.
        if (!TextUtils.isEmpty(item.getMediaType()) && item.getMediaType().equals("2")) {
            //视频类型不加载图片
        } else if (item.getTemplateId() == 0) {
            //无图模板不加载图片
        } else {
            // The content image string is split on ';', e.g. "a;b;c" gives three URLs. Templates 1
            // and 2 read only the first entry, while template 3 needs at least three, since
            // images[1] and images[2] are indexed directly.
            String[] images = item.getContentImage().split(";");
            // The first URL goes through ZwtUtils.fixUrl and is loaded into the large image below
            // the text. The loader is fetched from the app component on every bind.
            if (item.getTemplateId() == 1) {//底部大图
                helper.setGone(R.id.ivBottomBig, true);
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfig coverImage = ImageConfigImpl.newBuilder()
                        .setUrl(ZwtUtils.fixUrl(images[0]))
                        .setImageView(helper.getView(R.id.ivBottomBig))
                        .setImageWidth(R.drawable.public_img_load_error)
                        .setImageHeight(R.drawable.public_img_load_error)
                        .build();
                imageLoader.loadImage(mContext, coverImage);
            } else if (item.getTemplateId() == 2) {//左侧图片
                // Same loading as template 1, but into the image beside the title.
                helper.setGone(R.id.ivPicLeft, true);
                ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfig coverImage = ImageConfigImpl.newBuilder()
                        .setUrl(ZwtUtils.fixUrl(images[0]))
                        .setImageView(helper.getView(R.id.ivPicLeft))
                        .setImageWidth(R.drawable.public_img_load_error)
                        .setImageHeight(R.drawable.public_img_load_error)
                        .build();
                imageLoader.loadImage(mContext, coverImage);
            } else if (item.getTemplateId() == 3) {//底部三图
                // The first three URLs are loaded in order into the three bottom image views.
                helper.setGone(R.id.layBottomImgs, true);
                ImageLoader imageLoader1 = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfig coverImage1 = ImageConfigImpl.newBuilder()
                        .setUrl(ZwtUtils.fixUrl(images[0]))
                        .setImageView(helper.getView(R.id.ivPicBottom1))
                        .setImageWidth(R.drawable.public_img_load_error)
                        .setImageHeight(R.drawable.public_img_load_error)
                        .build();

                imageLoader1.loadImage(mContext, coverImage1);

                ImageLoader imageLoader2 = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfig coverImage2 = ImageConfigImpl.newBuilder()
                        .setUrl(ZwtUtils.fixUrl(images[1]))
                        .setImageView(helper.getView(R.id.ivPicBottom2))
                        .setImageWidth(R.drawable.public_img_load_error)
                        .setImageHeight(R.drawable.public_img_load_error)
                        .build();

                imageLoader2.loadImage(mContext, coverImage2);

                ImageLoader imageLoader3 = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
                ImageConfig coverImage3 = ImageConfigImpl.newBuilder()
                        .setUrl(ZwtUtils.fixUrl(images[2]))
                        .setImageView(helper.getView(R.id.ivPicBottom3))
                        .setImageWidth(R.drawable.public_img_load_error)
                        .setImageHeight(R.drawable.public_img_load_error)
                        .build();

                imageLoader3.loadImage(mContext, coverImage3);
            }

            SizeUtils.dp2px(118.0F);
        }

        // Visibility follows the adapter flag and the icon follows the item, so each item's
        // isSelect survives while the icons are hidden.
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
