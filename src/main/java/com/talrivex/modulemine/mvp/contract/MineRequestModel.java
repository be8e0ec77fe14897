/*
 * Two form submissions, each taking a String-to-String map and emitting an untyped BaseResponse
 * through an RxJava Observable.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface MineRequestModel extends IModel {

    /**
     * 提交form表单数据
     */
    Observable<BaseResponse> submitForm(Map<String, String> params);

    /**
     * Same signature as submitForm, so either can be called with the same map.
     */
    Observable<BaseResponse> submitFormAlt(Map<String, String> params);
}
