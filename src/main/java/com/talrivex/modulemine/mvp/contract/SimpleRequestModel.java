package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 简单的网络提交
 */
public interface SimpleRequestModel extends IModel {

    /**
     * 提交form表单数据
     */
    Observable<BaseResponse> postRequest(Map<String, String> params);

}
