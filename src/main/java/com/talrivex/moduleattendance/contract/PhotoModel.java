package com.talrivex.moduleattendance.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * <p>描述：照片上传相关</p>
 */
public interface PhotoModel extends IModel {

    /**
     * 上传附件
     *
     * @param govId
     */
    Observable<BaseResponse<String>> getTotalUrl(String govId);

}
