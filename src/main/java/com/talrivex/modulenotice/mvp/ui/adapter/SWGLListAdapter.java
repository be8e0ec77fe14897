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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.notice.bean.CwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.FwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglInfo;

/**
 * Binds rows of mixed types: SwglInfo, FwglInfo or CwglInfo. Any other object is drawn with empty
 * text, status 0 and type 0.
 */
public class SWGLListAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public SWGLListAdapter(List<Object> list) {
        super(R.layout.notice_adapter_swgl_list_item,list);
    }

    /**
     * Every bind reads this to show or hide ivSelect, and nothing in this class sets it.
     */
    boolean selectMode;

    /**
     * The fallback color is colors[position % 10], so the array needs ten entries and position
     * must not be negative. convert always passes an empty URL, so only the character circle is
     * drawn here.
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

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        String strTime = "";
        String strName = "";
        String strSuffix="";
        String strContent = "";
        boolean isSelect=false;
        int status=0;
        //0.SwglInfo 1.FwglInfo 2.CwglInfo
        int type=0;
        if (item instanceof SwglInfo){
            SwglInfo message = (SwglInfo) item;
            strTime=message.getReceiveTime();
            strName = message.getSendName();
            strSuffix =message.getTextNo();
            // The space is added only when a text number exists, so the name gets no trailing
            // space otherwise.
            if (!TextUtils.isEmpty(strSuffix)){
                strSuffix = " "+strSuffix;
            }
            strContent = message.getTitle();
            status = message.getStatus();
            isSelect = message.isSelect();
            type=0;
        }else if (item instanceof FwglInfo){
            FwglInfo message = (FwglInfo) item;
            strTime=message.getCreateTime();
            // For FwglInfo rows, the name slot shows the confidentiality level rather than a
            // sender.
            strName = message.getLevelOfConfidentiality();
            strSuffix ="";
            strContent = message.getTitle();
            status = message.getStatus();
            isSelect = message.isSelect();
            type=1;

        }else if (item instanceof CwglInfo){
            CwglInfo message = (CwglInfo) item;
            strTime=message.getCreateTime();
            strName = message.getOrganizer();
            strSuffix ="";
            strContent = message.getTitle();
            status = message.getStatus();
            isSelect = message.isSelect();
            type=2;
        }


        // Converts a full timestamp into a date-only string in the second pattern. If parsing
        // fails, the raw time stays as it was.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = sdf.parse(strTime);
            strTime = dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tvTime,strTime);
        helper.setText(R.id.tvName,strName+strSuffix);

        String mString = "";
        if (!TextUtils.isEmpty(mString)){

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(36, 144, 255));
            SpannableStringBuilder builder = new SpannableStringBuilder(""+strContent);
            builder.setSpan(colorSpan,0,0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tvContent,builder);
        }else{
            helper.setText(R.id.tvContent,strContent);
        }

        if (selectMode){
            helper.setGone(R.id.ivSelect,true);
        }else{
            helper.setGone(R.id.ivSelect,false);
        }

        if (isSelect){
            helper.setImageResource(R.id.ivSelect,R.drawable.notice_img_select_ok);
        }else{
            helper.setImageResource(R.id.ivSelect,R.drawable.notice_img_select_no);
        }

        // The header count is subtracted so the color cycle starts at the first data row: with one
        // header, adapter position 1 uses colors[0]. FwglInfo rows take their initial from the
        // title, because their name slot holds the confidentiality level.
        showAvatar(helper.getAdapterPosition()-getHeaderLayoutCount(),"",type==0?strName:type==1?strContent:strName,(ImageView)helper.getView(R.id.iv_head),(TextView)helper.getView(R.id.tv_head));
        // setListType must be called before the first bind, because listType is compared without a
        // null check. List type "3" shows the badge unless status is 2, "1" and "4" always show
        // it, and every other type hides it.
        if (listType.equals("3")){
            if (status!=2){
                helper.setGone(R.id.layUnreadMsg,true);
            }else{
                helper.setGone(R.id.layUnreadMsg,false);
            }
        }else if (listType.equals("1")||listType.equals("4")){
            helper.setGone(R.id.layUnreadMsg,true);
        }else{
            helper.setGone(R.id.layUnreadMsg,false);
        }
    }

    String listType;
    public void setListType(String listType){
        this.listType = listType;
    }
}
