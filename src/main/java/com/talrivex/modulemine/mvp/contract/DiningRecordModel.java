/*
 * Model calls on DiningConsumeRecord entries: a query returning a List inside BaseResponse and a
 * delete returning a String inside BaseResponse, both driven by String-to-String maps and
 * delivered as RxJava Observables.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public interface DiningRecordModel extends IModel {

    /**
     * 查询就餐纪录
     */
    Observable<BaseResponse<List<DiningConsumeRecord>>> getDiningRecords(Map<String, String> params);

    /**
     * 删除一条就餐纪录
     */
    Observable<BaseResponse<String>> deleteDiningRecord(Map<String, String> params);
}
