/*
 * Only addLostFound takes an Object-valued map. downloadFile returns an untyped BaseResponse, and
 * uploadImage returns a string payload wrapped in BaseResponse.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface FileModel extends IModel {
	Observable<BaseResponse<Map<String, Object>>> addLostFound(Map<String, Object> param);

	Observable<BaseResponse> downloadFile(String fileUrl);

	Observable<BaseResponse<String>> uploadImage(String imageUrl);
}
