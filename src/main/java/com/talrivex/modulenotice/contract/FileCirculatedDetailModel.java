/*
 * Declares the model calls behind a circulated-document detail screen. They cover loading detail,
 * uploading attachments and images, deleting, listing attachment names, and submitting or
 * searching records. Each call returns an Observable of BaseResponse, typed by what the server
 * sends back.
 */
package com.talrivex.modulenotice.contract;

import ando.file.selector.FileSelectResult;

import android.content.Context;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

public interface FileCirculatedDetailModel extends IModel {
    //公文流转查询一条詳情
    Observable<BaseResponse<FilecirculDetailInfo>> fetchCirculatedDetail(String id, String type);

    //文件上傳
    Observable<BaseResponse<String>> uploadAttachment(Context context, FileSelectResult file);

    //文件删除
    Observable<BaseResponse> deleteCirculated(String cloneFileKey);

    /**
     * Emits a list of attachment name strings for the given id.
     */
    Observable<BaseResponse<List<String>>> fetchAttachNames(String id);

    /**
     * Takes only a file name and no Context, unlike uploadAttachment, and still yields a String.
     */
    Observable<BaseResponse<String>> uploadImage(String fileName);

    /**
     * Yields an untyped BaseResponse, while fetchCirculatedInfo below takes the same ntcId and map
     * and yields a FileCirculated.
     */
    Observable<BaseResponse> submitCirculated(String ntcId, Map<String, Object> params);

    Observable<BaseResponse<FileCirculated>> fetchCirculatedInfo(String ntcId, Map<String, Object> params);

    /**
     * Takes only the parameter map, with no ntcId.
     */
    Observable<BaseResponse<FileCirculated>> searchCirculated(Map<String, Object> params);
}
