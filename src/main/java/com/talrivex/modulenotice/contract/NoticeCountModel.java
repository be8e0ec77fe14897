/*
 * Declares the model calls for notice counts: an overall count, and a list filtered by type id and
 * content.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeCountModel extends IModel {

    Observable<BaseResponse> fetchNoticeCount();
    /**
     * Emits each entry as a String-to-Object map.
     */
    Observable<BaseResponse<List<Map<String,Object>>>> fetchNoticeCountList(String typeId,String content);
}
