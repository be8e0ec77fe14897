/*
 * Model contract for changing the bound device: the request fields go in as a string map, and the
 * call returns an Observable of the response.
 */
package com.talrivex.modulelogin.contract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface ChangeDeviceService extends com.jess.arms.mvp.IModel {

    /**
     * 换绑设备
     */
    Observable<BaseResponse> changeDevice(Map<String, String> params);
}
