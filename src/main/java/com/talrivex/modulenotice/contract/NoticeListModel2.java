/*
 * Declares the model calls for notice lists: fetch, delete, search, submit, and query notices.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.Notice;

public interface NoticeListModel2 extends IModel {
   /**
    * Emits a Notice directly, with no BaseResponse wrapper.
    */
   Observable<Notice>  fetchNotice(String recordId);
   Observable<BaseResponse> deleteNotice(String id);

    /**
     * Takes image and file string lists alongside the parameter map.
     */
    Observable<BaseResponse<Notice>> searchNotice(Map<String,Object> params, ArrayList<String> imgs, ArrayList<String> files);
    Observable<BaseResponse> submitNoticeList(Map<String, Object> params);

    Observable<BaseResponse<Notice>> queryNoticeList(Map<String, Object> params);

}
