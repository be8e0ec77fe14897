/*
 * Declares the model calls for Swgl actions: fetch by id, approve, fetch info, work with opinions
 * (submit, save, update, query, delete), and mark one done. Each call returns an Observable of
 * BaseResponse.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

public interface SwglActionModel extends IModel {
    /**
     * Takes an int toActivity alongside the notice id, and emits SwglDetailInfo.
     */
    Observable<BaseResponse<SwglDetailInfo>> fetchSwglById(String noticeId,int toActivity);
    Observable<BaseResponse> submitSwglApprove(int status, String msg, String nodId, String swType);
    /**
     * Emits a String-to-Object map rather than a typed bean.
     */
    Observable<BaseResponse<Map<String, Object>>> fetchSwglInfo(String tktId, Map<String, Object> params);

    Observable<BaseResponse> submitSwglOpinion(String ntcId, String swType, Map<String, Object> params);
    Observable<BaseResponse> saveSwglOpinion(String optSts, Map<String, Object> params);
    Observable<BaseResponse> updateSwglOpinion(Map<String, Object> params, String soId);

    /**
     * Takes a soId with a map, and emits a map, like fetchSwglInfo.
     */
    Observable<BaseResponse<Map<String,Object>>> querySwglOpinion(String soId, Map<String,Object> params);
    /**
     * Takes the parameter map first, then optSts.
     */
    Observable<BaseResponse> deleteSwglOpinion(Map<String,Object> param,String optSts);


    Observable<BaseResponse> markSwglDone(String noticeId,String swType);
}
