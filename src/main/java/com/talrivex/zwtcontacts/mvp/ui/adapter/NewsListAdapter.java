/*
 * Binds NewsInfo items to one list layout and limits the content preview by guessing how many
 * lines the title will take. The guess measures the title in the title view's text size with a
 * shared TextPaint and Rect. It then adds the parent's horizontal padding and the image width, and
 * divides by the screen width. Titles with more lines leave fewer lines for the content, or none.
 */
package com.talrivex.zwtcontacts.mvp.ui.adapter;

import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.zwtcontacts.R;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;

/**
 * 新闻资讯布局的adapter
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsInfo, BaseViewHolder> {

    public NewsListAdapter(@Nullable List<NewsInfo> data) {
        super(R.layout.adapter_news_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo item) {
        bindNewsItem(helper, item);
    }

    /**
     * These fields are shared by every bind and overwritten each time, so binding must stay on one
     * thread; screenWidth is read once, when the adapter is created.
     */
    int screenWidth = ScreenUtils.getScreenWidth();
    TextPaint textPaint = new TextPaint();
    Rect textBounds = new Rect();

    protected void bindNewsItem(BaseViewHolder helper, NewsInfo item) {
        String title = item.getTitle();
        TextView titleView = ((TextView) helper.getView(R.id.tvTitle));
        titleView.setText(title);
        TextView contentView = ((TextView) helper.getView(R.id.tvContent));
        contentView.setText(item.getContent());
        helper.setText(R.id.tvTime, item.getTimeStr());
        helper.setText(R.id.tvFrom, item.getSourceStr());
        int imgWidth;
        // Without an image the title is given the full width, so its width counts as 0. With one,
        // a fixed 118dp is counted instead of ivPic's measured width.
        if(TextUtils.isEmpty(item.getImgUrl())) {
            helper.setGone(R.id.ivPic,false);
            imgWidth = 0;
        } else {
            helper.setGone(R.id.ivPic,true);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                    .loadImage(mContext,
                            ImageConfigImpl.newBuilder()
                                    .setUrl(ZwtUtils.fixUrl(item.getImgUrl()))
                                    .setImageView((ImageView) helper.getView(R.id.ivPic))
                                    .setImageWidth(R.drawable.img_loaderror)
                                    .build());
            timber.log.Timber.tag("gyb").d("helper.getView(R.id.ivPic).getWidth():" + helper.getView(R.id.ivPic).getWidth());
            imgWidth = SizeUtils.dp2px(118.0F);
        }

        // 估算标题占用的行数，据此决定内容显示的行数
        textPaint.setTextSize(titleView.getTextSize());
        // title must not be null here. The width is measured as if the title were one unbroken
        // line.
        textPaint.getTextBounds(title, 0, title.length(), textBounds);
        int textWidth = textBounds.width();
        View parent = (View) titleView.getParent();
        int contentWidth = textWidth + parent.getPaddingLeft() + parent.getPaddingRight() + imgWidth;
        // Integer division plus one gives the estimated line count. With screenWidth 1080,
        // textWidth 1500, padding 40 and imgWidth 354, the total 1894 gives 1894 / 1080 + 1 = 2.
        int lines = contentWidth / screenWidth + 1;

        // Three or more title lines hide the content, two lines leave one content line, and one
        // line leaves two; each branch sets visibility so a recycled view does not keep an older
        // state.
        if (lines > 2) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            if (lines > 1) {
                contentView.setMaxLines(1);
            } else {
                contentView.setMaxLines(2);
            }
        }
    }
}
