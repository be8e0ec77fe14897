package com.talrivex.modulenotice.mvp.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public class ReceiveStuateAdapter extends BaseQuickAdapter<SmsNetInfo,BaseViewHolder> {
    public ReceiveStuateAdapter(List<SmsNetInfo> list) {
        super(R.layout.notice_adapter_receive_staute_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsNetInfo item) {
        helper.setText(R.id.tvName,item.getReceiverName());
        helper.setText(R.id.tvPhone,item.getReceiverPhone());
        helper.addOnClickListener(R.id.custom_iv_dial);
        helper.setText(R.id.tvStaute,item.getStatusName());
        // These defaults are reset on every bind so that a recycled row that showed status 9003
        // does not keep its wrapping, red color or error-time view.
        TextView tvStaute = helper.getView(R.id.tvStaute);
        tvStaute.setSingleLine(true);
        helper.setTextColor(R.id.tvStaute,mContext.getResources().getColor(R.color.public_color_959292));
        helper.setGone(R.id.tvTime,true);
        helper.setGone(R.id.tvErrorTime,false);
        helper.setText(R.id.tvTime,"回执时间："+item.getReturnTime());
        // With no return time, tvTime shows the send result instead of the prefixed time.
        if (TextUtils.isEmpty(item.getReturnTime())) helper.setText(R.id.tvTime,item.getSendResult());

        // Status 9003 moves the time into tvErrorTime, appends the send result to the status and
        // lets the status wrap onto more lines.
        if (item.getStatus()==9003){
            helper.setGone(R.id.tvTime,false);
            helper.setGone(R.id.tvErrorTime,true);
            helper.setText(R.id.tvErrorTime,"回执时间："+item.getReturnTime());
            if (TextUtils.isEmpty(item.getReturnTime())) helper.setText(R.id.tvErrorTime,item.getStatusName());

            helper.setText(R.id.tvStaute,item.getStatusName()+","+item.getSendResult());
            tvStaute.setSingleLine(false);
            helper.setTextColor(R.id.tvStaute,mContext.getResources().getColor(R.color.public_color_CE2A20));
        }
        // Only status 9006 shows the reply block and makes the reply text long-clickable. Every
        // other status hides the block again.
        if (item.getStatus()==9006){
            helper.setGone(R.id.layReplyContent,true);
            helper.setText(R.id.tvReplyContent,"回复内容："+item.getReplyMessage());
            helper.setText(R.id.tvReplyTime,item.getReplyTime());
            helper.addOnLongClickListener(R.id.tvReplyContent);
        }else{
            helper.setGone(R.id.layReplyContent,false);
        }
    }
}
