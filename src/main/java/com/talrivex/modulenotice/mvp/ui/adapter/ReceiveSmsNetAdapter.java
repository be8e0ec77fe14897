package com.talrivex.modulenotice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public class ReceiveSmsNetAdapter extends BaseQuickAdapter<SmsNetInfo,BaseViewHolder> {
    public ReceiveSmsNetAdapter(List<SmsNetInfo> list) {
        super(R.layout.notice_adapter_receive_sms_net_list_item,list);
    }

    /**
     * Every bind reads this to show or hide ivSelect, so rows only change after they are rebound.
     */
    boolean selectMode;
    public void setSelectMode(boolean b) {
        this.selectMode = b;
    }
    public boolean isSelectMode() {
        return selectMode;
    }
    @Override
    protected void convert(BaseViewHolder helper, SmsNetInfo item) {
        helper.setText(R.id.tvContent,item.getContent());
        helper.setText(R.id.tvName,item.getSign());
        // Drops the last three characters of the send time: a 19-character value shows 16. A value
        // shorter than three characters throws.
        helper.setText(R.id.tvTime,item.getSendTime().substring(0,item.getSendTime().length()-3));
        if (item.getReplyType()==0){
            // setGone(id, true) makes the view visible, so the replied mark shows only for a
            // nonzero reply type.
            helper.setGone(R.id.ivReplyed,false);
        }else{
            helper.setGone(R.id.ivReplyed,true);
        }

        // The unread badge shows only when isRead is 0.
        if (item.getIsRead()==0){
            helper.setGone(R.id.layUnreadMsg,true);
        }else{
            helper.setGone(R.id.layUnreadMsg,false);
        }

        if (selectMode){
            helper.setGone(R.id.ivSelect,true);
        }else{
            helper.setGone(R.id.ivSelect,false);
        }

        if (item.isSelect()){
            helper.setImageResource(R.id.ivSelect,R.drawable.notice_img_select_ok);
        }else{
            helper.setImageResource(R.id.ivSelect,R.drawable.notice_img_select_no);
        }

        // Taps on ivSelect reach the adapter's child click listener.
        helper.addOnClickListener(R.id.ivSelect);
    }
}
