/*
 * Declares two flag calls: submit with a map and a reType, and query with a map and a reId.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeFlagModel extends IModel {
    Observable<BaseResponse> submitFlag(Map<String,Object> params,String reType);
    Observable<BaseResponse> queryFlag(Map<String,Object> params,String reId);

}
