/*
 * Binds each InstructionRecordBean to a row showing its audit time text and instruction, using the
 * layout resource given to the constructor.
 */
package com.talrivex.modulenotice.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulenotice.R;

import me.jessyan.armscomponent.commonservice.notice.bean.InstructionRecordBean;

public class InstructionRecordAdapter extends BaseQuickAdapter<InstructionRecordBean, BaseViewHolder> {

    public InstructionRecordAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, InstructionRecordBean item) {
        // The holder's setters return the holder, so both texts are set in one chained call.
        helper.setText(R.id.tv_audit_time,item.getAuditTimeText())
                .setText(R.id.tv_audit_instruction,item.getInstruction());
    }
}
