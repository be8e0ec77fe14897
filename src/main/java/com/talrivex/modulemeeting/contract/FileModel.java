package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface FileModel extends IModel {
	/**
	 * Uses Object-valued maps, unlike the String maps in the other models.
	 */
	Observable<BaseResponse<Map<String, Object>>> queryStatistics(Map<String, Object> param);

	Observable<BaseResponse> deleteFile(String id);

	Observable<BaseResponse<String>> getFileUrl(String id);
}
