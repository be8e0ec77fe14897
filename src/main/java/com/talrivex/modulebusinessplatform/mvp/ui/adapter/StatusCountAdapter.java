/*
 * Binds each StatusCountListBean to one list row: time, originator, type name, title, a circular
 * avatar, a status badge and three optional sections for deadline, sender and text number. The
 * caller sets statusType through setStatusType before rows are bound. When statusType is "7", the
 * title and its prefix are colored by the bean's overdue flag; for other values those colors are
 * not set here. The avatar goes through the app component's image loader when the bean has a URL,
 * and the default head drawable is used otherwise.
 */
package com.talrivex.modulebusinessplatform.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.modulebusinessplatform.R;

import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.imageconfig.ImageConfigImpl;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.StatusCountListBean;

public class StatusCountAdapter extends BaseQuickAdapter<StatusCountListBean, BaseViewHolder> {
    /**
     * Filter value supplied by the caller and null until setStatusType runs; "7".equals(...) keeps
     * a null value from throwing and leaves the title colors alone.
     */
    private String statusType;

    public StatusCountAdapter(int layoutResId, List<StatusCountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusCountListBean bean) {
        bean.getCreateTime();
        helper.setText(R.id.tvTime, bean.getCreateTimeShow());
        helper.setText(R.id.tvName,bean.getOriginatorsName())
                .setText(R.id.tv_wait_type,bean.getTypeName());
        helper.setText(R.id.tvContent, bean.getTitle());
        // Overdue coloring applies only under status type "7": overdue_type 1 turns tvContent and
        // tvContentPre red, and any other value gives both the sub-title grey.
        if ("7".equals(statusType)){
              if (bean.getOverdue_type()==1){
                  helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.public_color_CE241D));
                  helper.setTextColor(R.id.tvContentPre, ContextCompat.getColor(mContext, R.color.public_color_CE241D));
              }else{
                  helper.setTextColor(R.id.tvContent, ContextCompat.getColor(mContext, R.color.public_color_title_sub));
                  helper.setTextColor(R.id.tvContentPre, ContextCompat.getColor(mContext, R.color.public_color_title_sub));
              }
        }
        ImageView iv_head = helper.getView(R.id.iv_head);
        String img_url = bean.getImg_url();
        if (!TextUtils.isEmpty(img_url)) {
            // The loader is fetched from the app component reached through mContext on every bound
            // row that has a URL.
            ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
            Context context = mContext;
            ImageConfigImpl.Builder builder = ImageConfigImpl.newBuilder();
            builder.setUrl(ZwtUtils.fixUrl(img_url));
            builder.setImageView(iv_head);
            builder.setCircleCrop(true);
            builder.setImageHeight(R.drawable.businessplatform_img_head_default);
            builder.setImageWidth(R.drawable.businessplatform_img_head_default);
            imageLoader.loadImage(context, builder.build());
        } else  {
            iv_head.setImageResource(R.drawable.businessplatform_img_head_default);
        }
        // 类型1~3：状态不为2时高亮；其他类型：状态为1或2时高亮
        helper.setText(R.id.tvStaute, bean.getStatusText());
        // Worked cases: type 2 with status 3 gives true (active type, status not 2); type 5 with
        // status 3 gives false; type 5 with status 2 gives true.
        boolean isCompleteTo = isActiveType(bean.getType()) ? bean.getStatus() != 2 : bean.getStatus() == 1 || bean.getStatus() == 2;
        if (isCompleteTo) {
            helper.setBackgroundRes(R.id.tvStaute, R.drawable.businessplatform_bg_filter_item_active);
            helper.setTextColor(R.id.tvStaute, this.mContext.getResources().getColor(R.color.public_color_title_special));
        } else {
            helper.setBackgroundRes(R.id.tvStaute, R.drawable.businessplatform_bg_filter_item);
            helper.setTextColor(R.id.tvStaute, this.mContext.getResources().getColor(R.color.public_color_title_sub));
        }
        // setGone shows a view when its flag is true, so the deadline block, its divider and its
        // icon appear only when the deadline string is non-empty.
        helper.setGone(R.id.ll_dead, !TextUtils.isEmpty(bean.getDeadLine()))
                .setGone(R.id.v_four, !TextUtils.isEmpty(bean.getDeadLine()))
                .setGone(R.id.iv_four, !TextUtils.isEmpty(bean.getDeadLine()))
                ;
        if (!TextUtils.isEmpty(bean.getDeadLine())){
            // The deadline string is parsed with TimeUtils' default pattern and reformatted to
            // keep only year, month and day.
            Date date = TimeUtils.string2Date(bean.getDeadLine());
            helper.setText(R.id.tvDead, TimeUtils.date2String(date, "yyyy-MM-dd"));
        }
        // The sender and text-number sections follow the same rule: the container and its icon are
        // shown only for a non-empty value, and text is set only then.
        helper.setGone(R.id.ll_send_name, !TextUtils.isEmpty(bean.getSendName()))
                .setGone(R.id.iv_send_name, !TextUtils.isEmpty(bean.getSendName()))
        ;
        if (!TextUtils.isEmpty(bean.getSendName())){
            helper.setText(R.id.tvSendName, bean.getSendName());
        }
        helper.setGone(R.id.ll_text_no, !TextUtils.isEmpty(bean.getTextNo()))
                .setGone(R.id.iv_text_no, !TextUtils.isEmpty(bean.getTextNo()))
        ;
        if (!TextUtils.isEmpty(bean.getTextNo())){
            helper.setText(R.id.tvTextNo, bean.getTextNo());
        }
    }

    /**
     * Only stores the value and does not refresh rows, so the caller must notify the adapter for
     * existing rows to pick up the new coloring.
     */
    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
    /**
     * Types 1, 2 and 3 use the "highlight unless status is 2" rule in convert; every other type
     * uses the "status 1 or 2" rule.
     */
    private boolean isActiveType(int type) {
        return type == 1 || type == 2 || type == 3;
    }
}
