/*
 * Lists RechargeItemBean records and submits a recharge, both from String-to-String maps; the
 * submit returns a String inside BaseResponse, and both are delivered as RxJava Observables.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

public interface RechargeRecordModel2 extends IModel {
    /**
     * 查询充值记录
     */
    Observable<BaseResponse<List<RechargeItemBean>>> getRechargeRecords(Map<String, String> params);

    Observable<BaseResponse<String>> submitRecharge(Map<String, String> params);
}
