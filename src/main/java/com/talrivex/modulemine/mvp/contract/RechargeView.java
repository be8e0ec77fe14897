/*
 * Callbacks for a MineBalance refresh and a payment error message, plus getActivity, which exposes
 * a FragmentActivity from the view.
 */
package com.talrivex.modulemine.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;

public interface RechargeView extends IView {

    /**
     * 刷新界面
     */
    void refreshPage(MineBalance mineBalance);

    /**
     * 显示支付结果dialog
     */
    void showPayErrorDialog(String msg);

    FragmentActivity getActivity();
}
