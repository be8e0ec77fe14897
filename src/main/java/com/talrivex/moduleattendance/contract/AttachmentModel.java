/*
 * Model contract for attachments: uploadAttachment takes a local photo path and returnVehicle
 * takes a request map. Each emits a BaseResponse with a string payload.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * <p>描述：附件上传相关</p>
 */
public interface AttachmentModel extends IModel {

    /**
     * 上传附件
     *
     * @param autoPhotoPath
     */
    Observable<BaseResponse<String>> uploadAttachment(String autoPhotoPath);

    Observable<BaseResponse<String>> returnVehicle(Map<String, Object> requestMap);
}
