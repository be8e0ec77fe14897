/*
 * Binds error-report records into list rows: a title, a department/contact line, a reformatted
 * request time and a status badge. applicantMode, set before binding, picks between two ways to
 * show status. In applicant mode the requester's name is shown, and statuses 2 and 3 use the
 * review-result layout. Otherwise all three statuses use the single status icon, and other status
 * values show no badge in either mode.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public class SendErrorRecordAdapter extends BaseQuickAdapter<UserErrorRecord, BaseViewHolder> {
    boolean applicantMode;

    public SendErrorRecordAdapter(List<UserErrorRecord> grid) {
        super(R.layout.mine_adapter_send_error_recoed_item, grid);
    }

    public void setApplicantMode(boolean applicantMode) {
        this.applicantMode = applicantMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserErrorRecord item) {
        helper.setText(R.id.tvBookName, item.getGovName());
        // 把部门 和 联系人 放一块
        String deptName = item.getDeptName();
        // A missing department falls back to 未分组 and a missing name adds nothing, so department D
        // with name N reads D->N, and with no name it reads just D.
        if (TextUtils.isEmpty(deptName)) deptName = "未分组";
        String name = item.getName();
        if (TextUtils.isEmpty(name)) name = "";
        else name = "->" + name;
        helper.setText(R.id.tvUserName, deptName + name);
        // 时间处理
        if (TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.tvDate, "");
        }else {
            // Times arrive as yyyy/MM/dd HH:mm:ss and are shown as yyyy年MM月dd日 HH:mm, so the
            // seconds are dropped.
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
            String newDate = TimeUtils.date2String(TimeUtils.string2Date(item.getCreateTime(), oldFormat), newFormat);
            helper.setText(R.id.tvDate, "申请时间：" + newDate );
        }

        // Both status views are hidden first because rows are reused; without this, an item whose
        // status is not 1 to 3 would show the previous item's badge.
        helper.setVisible(R.id.ivStaute, false)
                .setGone(R.id.layReviewResult, false);
        if (applicantMode){
            helper.setText(R.id.tvReplyUser, "申请人：" + item.getCreateName());
            if (item.getStatus() == 1){
                helper.setVisible(R.id.ivStaute, true)
                        .setImageResource(R.id.ivStaute, R.drawable.mine_img_error_info_reviewing);
            }else if (item.getStatus() == 2 || item.getStatus() == 3){
                // Statuses 2 and 3 share one result layout and differ only in the image placed in
                // it.
                helper.setVisible(R.id.layReviewResult, true);
                if (item.getStatus() == 2){
                    helper.setImageResource(R.id.ivReviewResult, R.drawable.mine_img_error_info_deal_already_agree);
                }else {
                    helper.setImageResource(R.id.ivReviewResult, R.drawable.mine_img_error_info_deal_already_disagree);
                }
            }
        }else {
            // Cleared explicitly so a reused row does not keep an applicant name from an earlier
            // bind in applicant mode.
            helper.setText(R.id.tvReplyUser, "");
            if (item.getStatus() == 1){
                helper.setVisible(R.id.ivStaute, true)
                        .setImageResource(R.id.ivStaute, R.drawable.mine_img_error_info_reviewing);
            }else if (item.getStatus() == 2){
                helper.setVisible(R.id.ivStaute, true)
                        .setImageResource(R.id.ivStaute, R.drawable.mine_img_error_info_agree);
            }else if (item.getStatus() == 3){
                helper.setVisible(R.id.ivStaute, true)
                        .setImageResource(R.id.ivStaute, R.drawable.mine_img_error_info_agree_no);
            }
        }

    }
}
