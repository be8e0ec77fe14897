/*
 * Recharge model calls as RxJava Observables: check a result by trade string, query a MineBalance
 * from a String-to-Object map, and start a payment from an integer amount, a trade string and an
 * integer pay type, the last returning a String.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.MineBalance;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeResult;

public interface RechargeModel2 extends IModel {
    /**
     * 校验充值结果
     */
    Observable<BaseResponse<RechargeResult>> getRechargeResult(String trade);

    /**
     * 查询余额
     */
    Observable<BaseResponse<MineBalance>> getMineBalance(Map<String, Object> params);

    /**
     * 发起支付
     */
    Observable<BaseResponse<String>> getPayResult(int amount, String trade, int payType);
}
