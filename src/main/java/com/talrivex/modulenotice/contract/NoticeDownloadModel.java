/*
 * Declares the model calls for notice downloads: submit a download form, and fetch a file's raw
 * body.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.ResponseBody;

public interface NoticeDownloadModel extends IModel {
    Observable<BaseResponse> submitDownloadForm(Map<String, Object> params, String swType, String transId);

    /**
     * Emits an OkHttp ResponseBody, not a BaseResponse. The caller reads the bytes and must close
     * the body, as OkHttp requires.
     */
    Observable<ResponseBody> downloadNoticeFile(String cloneFileKey, String originalFileName);
}
