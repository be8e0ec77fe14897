package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponseFileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;

public interface FileCirculatedListModel extends IModel {
    Observable<BaseResponseFileCirculated<List<FileCirculated>>> fetchCirculatedPage(String notType,int page,int rows,String keyword);
    Observable<BaseResponse> readCirculated(String ntcId,Map<String, String> params,String content,boolean is);
    /**
     * The unread count is a bare Integer, not wrapped in BaseResponse, so there is no status to
     * check.
     */
    Observable<Integer> fetchUnreadCount();
}
