/*
 * Declares the file operations a presenter can ask of its model: upload, delete, download, key
 * lookup and form submission. Each one returns an RxJava Observable carrying the server's
 * response.
 */
package com.talrivex.modulenotice.contract;

import ando.file.selector.FileSelectResult;

import android.content.Context;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface CommonFileModel extends IModel {
    Observable<BaseResponse<String>> uploadFile(Context context, FileSelectResult file);

    Observable<BaseResponse> deleteFile(String fileId);

    /**
     * Takes the target URL and a form type as arguments, so one method can post different forms.
     */
    Observable<BaseResponse> submitForm(Map<String, Object> params, String url, String formType);

    Observable<BaseResponse<String>> downloadFile(String fileId);

    Observable<BaseResponse<String>> fetchFileKey(String fileId);
}
