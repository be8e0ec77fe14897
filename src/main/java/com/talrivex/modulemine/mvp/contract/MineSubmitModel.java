/*
 * One model call that posts a String-to-String map and emits an untyped BaseResponse Observable.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface MineSubmitModel extends IModel {

    Observable<BaseResponse> submitServiceRequest(Map<String,String> params);
}
