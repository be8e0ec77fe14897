/*
 * Declares the model calls for notice attachments: upload a file or image, delete, look up a key,
 * and query.
 */
package com.talrivex.modulenotice.contract;

import ando.file.selector.FileSelectResult;

import android.content.Context;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeAttachModel extends IModel {
    /**
     * Needs a Context and a selected file, while uploadAttachImage takes only a picture path; both
     * emit a String.
     */
    Observable<BaseResponse<String>> uploadAttach(Context context, FileSelectResult file);

    Observable<BaseResponse> deleteAttach(String fileId);

    Observable<BaseResponse<String>> fetchAttachKey(String fileId);

    Observable<BaseResponse<String>> uploadAttachImage(String picPath);

    Observable<BaseResponse> queryAttach(Map<String,Object> params);


}
