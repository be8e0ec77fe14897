/*
 * Declares the model calls for a paged list of circulated documents: fetch a page, mark items
 * read, and count unread items.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedListModel extends IModel {
    /**
     * Takes the URL, page number, page size and keyword. The result is wrapped in
     * BaseResponseFileCirculated, not BaseResponse.
     */
    Observable<BaseResponseFileCirculated<List<FileCirculated>>> fetchCirculatedPage(String url,int page,int pageSize,String keyword);
    /**
     * Takes a String map, an ids string and a markAll flag.
     */
    Observable<BaseResponse> readCirculated(String url,Map<String, String> params,String ids,boolean markAll);
    /**
     * Emits a plain Integer with no response wrapper.
     */
    Observable<Integer> fetchUnreadCount();
}
