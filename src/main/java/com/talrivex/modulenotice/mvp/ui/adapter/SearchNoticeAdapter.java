package com.talrivex.modulenotice.mvp.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulenotice.R;
import com.talrivex.modulenotice.app.util.NoticeFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonsdk.utils.TimeLineUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

/**
 * Binds notice search hits and highlights either the sender name or the content, depending on the
 * item's filter type.
 */
public class SearchNoticeAdapter extends BaseQuickAdapter<Notice,BaseViewHolder> {
    public SearchNoticeAdapter(List<Notice> data) {
        super(R.layout.notice_adapter_dongtai_list_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        // Shows a relative time against now. A create time that does not parse as yyyy-MM-dd
        // HH:mm:ss is shown as it is.
        String strTime = item.getCreateTime();
        Date curDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(item.getCreateTime());
            strTime = TimeLineUtils.formatTimeAgo(date, curDate, "chinese");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvTime,strTime);

        // The filter type must not be null, since equals is called on it directly. Name,
        // abbreviation and pinyin matches all highlight the sender name.
        String filterType = item.getFilterType();
        if (filterType.equals("filter_type_name")||filterType.equals("filter_type_abbr")||filterType.equals("filter_type_pinyin")){
            NoticeFilter.highlightText(item,item.getSenderName(),(TextView)helper.getView(R.id.tvName));
        }else{
            helper.setText(R.id.tvName,item.getSenderName());
        }


        if (item.getImgUrls()!=null&&item.getImgUrls().size()>0){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(36, 144, 255));
            // The prefix is five characters including the space. Coloring 0–5 covers just the
            // prefix, and the highlight is shifted by 5 so it falls on the content.
            SpannableStringBuilder builder = new SpannableStringBuilder("【图片】 "+item.getContent());
            builder.setSpan(colorSpan,0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (filterType.equals("filter_type_notice_content")){
                NoticeFilter.applyHighlight(item,builder,5);
            }
            helper.setText(R.id.tvContent,builder);
        }else{
            if (filterType.equals("filter_type_notice_content")){
                NoticeFilter.highlightText(item,item.getContent(),(TextView)helper.getView(R.id.tvContent));
            }else{
                helper.setText(R.id.tvContent,item.getContent());
            }
        }


        // The position is not offset by headers here. The character circle is used only when the
        // sender image is empty.
        showAvatar(helper.getAdapterPosition(),item.getSenderImg(), item.getSenderName(),(ImageView)helper.getView(R.id.iv_head),(TextView)helper.getView(R.id.tv_head));
        // The unread badge shows only for unread notices.
        if (item.isReadStatus()){
            helper.setGone(R.id.layUnreadMsg,false);
        }else{
            helper.setGone(R.id.layUnreadMsg,true);
        }
    }

    /**
     * With an empty URL, this draws colors[position % 10] behind the name's last character; row 17
     * uses entry 7. The array needs ten entries.
     */
    private void showAvatar(int position,String url,String name, ImageView avatar,TextView textView) {
        if (!TextUtils.isEmpty(url)) {
            avatar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);

            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(url));
            builder.setImageView(avatar);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.notice_img_head_default);
            imageLoader.loadImage(mContext, builder.build());
        } else {
            avatar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            ShapeDrawable circleDrawable = new ShapeDrawable(new OvalShape());
            String[] colors = mContext.getResources().getStringArray(R.array.notice_colorList);
            circleDrawable.getPaint().setColor(Color.parseColor(colors[position%10]));
            textView.setBackgroundDrawable(circleDrawable);

            if (!TextUtils.isEmpty(name)){
                int len = name.length();
                if (len>0) name = name.substring(len-1);
            }
            textView.setText(name);
        }
    }
}
