/*
 * Single model call that takes a String-to-String parameter map and emits, as an RxJava
 * Observable, a BaseResponse holding a List of DiningConsumeRecord.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public interface DiningRecordListModel extends IModel {

    /**
     * 查询就餐纪录
     */
    Observable<BaseResponse<List<DiningConsumeRecord>>> getDiningRecordList(Map<String, String> params);

}
