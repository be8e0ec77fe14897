/*
 * Model contract with one call, getTotalUrl, which takes a govId and emits a BaseResponse carrying
 * a string.
 */
package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * <p>描述：照片上传相关</p>
 */
public interface PhotoModel extends IModel {

    Observable<BaseResponse<String>> getTotalUrl(String govId);

}
