/*
 * Binds each SmsNetInfo row of a sent-SMS list: a circular progress ring with its label, a status
 * icon and text, reply and failure counts, receivers, signed content and a selection checkbox.
 * Rows with status 5001, which the code marks as scheduled, show the appointment date and hour in
 * red and may offer a cancel button. Every other status shows the delivery ratio, coloured by how
 * far delivery has got. Status 5004 overrides that with red and a full ring.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.view.CircleProgress;
import me.jessyan.armscomponent.commonsdk.utils.TimeLineUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public class SendSmsNetAdapter extends BaseQuickAdapter<SmsNetInfo, BaseViewHolder> {

    /**
     * Read on every bind, so a change shows only on rows bound after it is set.
     */
    boolean editMode;


    public SendSmsNetAdapter(List<SmsNetInfo> data) {
        super(R.layout.notice_adapter_send_sms_net_list_item, data);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsNetInfo item) {

        // Relative time of the agreed send time against now, parsed from yyyy/MM/dd HH:mm:ss. It
        // stays empty when there is no agreed time, and it is only displayed in the non-scheduled
        // branch.
        Date now=new Date();
        String displayTime="";
        if(!TextUtils.isEmpty(item.getAgreedSendTime())){
            Date sendDate = TimeUtils.string2Date(item.getAgreedSendTime(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
            displayTime= TimeLineUtils.formatTimeAgo(sendDate,now,"chinese");
        }

        CircleProgress circleProgress = helper.getView(R.id.circleProgress);
        // Clicks on the cancel button and the checkbox go to the adapter's child-click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.btnCancelSend);//取消发送
        helper.addOnClickListener(R.id.ivSelect);//选择
        // Row holders are recycled, so the cancel button, reply bar and time are reset first. Each
        // branch then turns on only what it needs. In setGone a true value shows the view and
        // false hides it without keeping its space, while setVisible false keeps the space.
        helper.setVisible(R.id.btnCancelSend,false);
        helper.setVisible(R.id.layReplyStaute,false);
        helper.setGone(R.id.tvTime,false);

        if(item.getStatus()==5001){//定时中
            String displayDate="";
            String dispalyHour="";
            if(!TextUtils.isEmpty(item.getAppointmentSendTime())){
                // The appointment time, in the same yyyy/MM/dd HH:mm:ss form, is split into a
                // month-day line and an hour:minute line, which together form the ring label.
                Date sdate = TimeUtils.string2Date(item.getAppointmentSendTime(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()));
                displayDate= TimeUtils.date2String(sdate,new SimpleDateFormat("MM月dd日", Locale.getDefault()));
                dispalyHour= TimeUtils.date2String(sdate,new SimpleDateFormat("HH:mm", Locale.getDefault()));
            }
            helper.setText(R.id.tvProgress,displayDate+"\n"+dispalyHour);
            helper.setTextColor(R.id.tvProgress,mContext.getResources().getColor(R.color.public_color_CE2A20));
            circleProgress.setPaintColor(mContext.getResources().getColor(R.color.public_color_CE2A20));

            helper.setImageResource(R.id.ivSendStaute,R.drawable.notice_publish_at_time);
            helper.setTextColor(R.id.tvSendStaute,mContext.getResources().getColor(R.color.public_color_CE2A20));
            // Cancel is offered only when an appointment time exists.
            helper.setVisible(R.id.btnCancelSend,!TextUtils.isEmpty(item.getAppointmentSendTime()));

            circleProgress.setMainProgress(item.getRatio());

        }else{

            // Ratio 100 is drawn green, 0 grey and anything in between blue; for example, ratio 40
            // shows "40%送达" in blue with the ring at 40.
            helper.setText(R.id.tvProgress,item.getRatio()+"%送达");
            //设置字体颜色
            if(item.getRatio()!=100){
                if(item.getRatio()==0){
                    int colorReplyUnsend=mContext.getResources().getColor(R.color.public_color_CDD3D7);
                    helper.setTextColor(R.id.tvProgress,colorReplyUnsend);
                    circleProgress.setPaintColor(colorReplyUnsend);
                }else{
                    //处理中
                    int colorSending=mContext.getResources().getColor(R.color.public_color_148CF9);
                    helper.setTextColor(R.id.tvProgress,colorSending);
                    circleProgress.setPaintColor(colorSending);
                }
            }else{
                //全部送达
                int colorReplySuc=mContext.getResources().getColor(R.color.public_color_06CB7E);
                helper.setTextColor(R.id.tvProgress,colorReplySuc);
                circleProgress.setPaintColor(colorReplySuc);
            }
            circleProgress.setMainProgress(item.getRatio());

            // The error status repaints the icon, the status text, the label and the ring in red,
            // and fills the ring to 100 whatever the ratio is.
            if(item.getStatus()==5004){//发送异常
                int colorError=mContext.getResources().getColor(R.color.public_color_CE2A20);
                helper.setImageResource(R.id.ivSendStaute,R.drawable.notice_send_sms_error);
                helper.setTextColor(R.id.tvSendStaute,colorError);
                helper.setTextColor(R.id.tvProgress,colorError);
                circleProgress.setPaintColor(colorError);

                circleProgress.setMainProgress(100);

            }else{
                helper.setImageResource(R.id.ivSendStaute,R.drawable.notice_publish_suc);
                helper.setTextColor(R.id.tvSendStaute,mContext.getResources().getColor(R.color.public_color_06CB7E));
            }
            helper.setText(R.id.tvSendStaute,item.getStatusName());
            helper.setVisible(R.id.layReplyStaute,true);

            // Only non-scheduled rows show the reply/failure bar and the relative time.
            helper.setGone(R.id.tvTime,true);
            helper.setText(R.id.tvReplayCount,"回复："+item.getReplyNum());
            helper.setText(R.id.tvErrorCount,"异常："+item.getFailNum());
            helper.setText(R.id.tvTime,displayTime);
        }
        helper.setText(R.id.tvSendStaute,item.getStatusName());

        helper.setGone(R.id.tvNameMore,false);
        // An empty or null receiver string is written as-is, so the name field is cleared.
        if(TextUtils.isEmpty(item.getReceiverName())){
            helper.setText(R.id.tvName, item.getReceiverName());
        }else{
            // Receivers are comma separated. More than two (for example "a,b,c") shows a count of
            // 3 in tvNameMore beside the full name list.
            String[] names= item.getReceiverName().split(",");
            if(names.length>2){
                helper.setGone(R.id.tvNameMore,true);
                helper.setText(R.id.tvNameMore,"共"+names.length+"人");
            }
            helper.setText(R.id.tvName, item.getReceiverName());
        }
        String signString="";
        // When present, the sign is wrapped in 【】 and placed before the content.
        if(!TextUtils.isEmpty(item.getSign())){
            signString="【"+item.getSign()+"】";
        }
        helper.setText(R.id.tvContent, signString + item.getContent());

        if(editMode) {
            helper.setGone(R.id.ivSelect, true);
        } else {
            helper.setGone(R.id.ivSelect, false);
        }
        // The checkbox image follows the item's own select flag, which this adapter only reads.
        if(item.isSelect()){
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_ok);
        }else{
            helper.setImageResource(R.id.ivSelect, R.drawable.notice_img_select_no);
        }

    }
}
