/*
 * Declares the model calls for reading one circulated document: mark it read, fetch its detail,
 * and submit a reply.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

public interface FileCirculatedReadModel extends IModel {
    Observable<BaseResponse> markRead(String id);
    /**
     * Takes a boolean isSwipRefresh alongside the id, URL and status.
     */
    Observable<BaseResponse<FilecirculDetailInfo>> fetchReadDetail(String id, String url, String status, boolean isSwipRefresh);
   /**
    * Takes a String-to-String map, not the Object-valued maps used by the other models here.
    */
   Observable<BaseResponse> submitRead(Map<String, String> params);

}
