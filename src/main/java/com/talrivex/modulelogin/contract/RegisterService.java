/*
 * Model contract for registration. register and checkAccount take string-map requests, while
 * getDeviceList takes the account name and password directly and yields a list of field maps.
 * sendSmsCode takes only the account.
 */
package com.talrivex.modulelogin.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface RegisterService extends com.jess.arms.mvp.IModel {

    /**
     * 注册用户
     */
    Observable<BaseResponse<Map<String, String>>> register(Map<String, String> params);

    /**
     * 检验账号是否存在
     */
    Observable<BaseResponse> checkAccount(Map<String, String> params);

    /**
     * 获取用户绑定的设备列表
     */
    Observable<BaseResponse<List<Map<String, Object>>>> getDeviceList(String username, String password);

    /**
     * 发送登录验证码
     */
    Observable<BaseResponse> sendSmsCode(String userAccount);
}
