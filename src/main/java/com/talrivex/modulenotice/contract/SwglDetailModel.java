/*
 * Declares the model calls for Swgl detail: fetch, submit an action, save, update, delete, fetch
 * by piId, and submit a flow.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

public interface SwglDetailModel extends IModel {

    Observable<BaseResponse> fetchSwglDetail(String ntcId);

    Observable<BaseResponse> submitSwglAction(int status, String ntcId, String transId);

    Observable<BaseResponse> saveSwgl(Map<String, Object> params, String transId, String optSts);
    Observable<BaseResponse> updateSwgl(Map<String, Object> params, String piId);
    Observable<BaseResponse> deleteSwgl(String piId,String transId);
    /**
     * Only this fetch yields a typed SwglDetailInfo; fetchSwglDetail above yields a bare
     * BaseResponse.
     */
    Observable<BaseResponse<SwglDetailInfo>> fetchSwglDetailById(String piId,int type);

    /**
     * Takes a list of token maps and a reType, so several items go in one call.
     */
    Observable<BaseResponse> submitSwglFlow(List<Map<String, Object>> submitTokenObjs,String reType);

}
