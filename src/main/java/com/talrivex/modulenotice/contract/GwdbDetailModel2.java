/*
 * Declares the model calls for a Gwdb detail screen: fetch by id, submit an action, save, query,
 * and delete.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;

public interface GwdbDetailModel2 extends IModel {
    Observable<BaseResponse<GwdbDetailInfo>> fetchGwdbDetail(String gwdbId);

    /**
     * The action is an int code, sent with a message, the Gwdb id and the Gwdb type.
     */
    Observable<BaseResponse> submitGwdbAction(int action, String actionMsg, String gwdbId, String gwdType);

    /**
     * Sends an Object-valued map together with swType.
     */
    Observable<BaseResponse> saveGwdb(Map<String, Object> params, String swType);

    Observable<BaseResponse> queryGwdb(Map<String,Object> params);
    Observable<BaseResponse> deleteGwdb(String id);

}
