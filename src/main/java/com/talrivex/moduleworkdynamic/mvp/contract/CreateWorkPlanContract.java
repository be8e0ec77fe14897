/*
 * Model contract for creating or editing a work plan. Each method returns an Observable wrapping a
 * BaseResponse, and together they cover uploading a file from a picker result or a path,
 * downloading a file, recognizing an image, and sending a new or changed plan as a string map.
 */
package com.talrivex.moduleworkdynamic.mvp.contract;

import ando.file.selector.FileSelectResult;

import android.content.Context;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface CreateWorkPlanContract extends IModel {

    Observable<BaseResponse<String>> uploadFile(Context context, FileSelectResult fileSelectResult);

    Observable<BaseResponse> downloadFile(String path);

    Observable<BaseResponse<String>> recognizeImage(String path);

    Observable<BaseResponse<String>> uploadFileByPath(String pathAfterPutExtra);

    Observable<BaseResponse> createWorkPlan(Map<String, String> map);

    Observable<BaseResponse> updateWorkPlan(Map<String, String> map);
}
