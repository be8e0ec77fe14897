/*
 * Declares the model calls for a notice detail screen: fetch by page type and id, submit, save,
 * and fetch stats.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeDetailModel2 extends IModel {

    Observable<BaseResponse> fetchNoticeDetail(String pageType, String noticeId);

    Observable<BaseResponse> submitNotice(Map<String, String> params);

    /**
     * Stats come back as a String-to-Object map, keyed by notice id and type.
     */
    Observable<BaseResponse<Map<String, Object>>> fetchNoticeStats(String ntcId, String ntcType);

    Observable<BaseResponse> saveNotice(Map<String, String> params);

}
