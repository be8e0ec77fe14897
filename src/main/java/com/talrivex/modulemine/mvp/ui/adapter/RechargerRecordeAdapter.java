/*
 * Shows recharge records as a subject, the amount prefixed with a minus sign and a month. In
 * select mode each row also shows a radio icon that reflects the item's selected flag.
 */
package com.talrivex.modulemine.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrivex.modulemine.R;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

public class RechargerRecordeAdapter extends BaseQuickAdapter<RechargeItemBean, BaseViewHolder> {
    boolean selectMode;

    public RechargerRecordeAdapter(List<RechargeItemBean> data) {
        super(R.layout.mine_item_recharge_recode, data);
    }

    /**
     * Only stores the flag; rows already bound keep their icon visibility until they are bound
     * again.
     */
    public void setSelectMode(boolean selectMode){
        this.selectMode = selectMode;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeItemBean item) {
        helper.setText(R.id.tvFood, item.getSubject())
                .setText(R.id.tv_consume_amout, "-" + item.getMoney())
                .setText(R.id.tv_consume_time, item.getMonths());
        if (selectMode){
            helper.setGone(R.id.iv_select,true);
        }else {
            helper.setGone(R.id.iv_select,false);
        }
        // The icon is chosen even when hidden, so it is already correct as soon as select mode
        // shows it.
        if (item.isSelect()){
            helper.setImageResource(R.id.iv_select,R.drawable.mine_pay_radio_selected);
        }else {
            helper.setImageResource(R.id.iv_select,R.drawable.mine_pay_radio_normal);
        }

    }
}
