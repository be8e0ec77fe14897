/*
 * Model contract for login. Each call returns an Observable of BaseResponse; only login's response
 * carries typed data, a string-to-string map, while verifyCode and sendSmsCode use raw
 * BaseResponse.
 */
package com.talrivex.modulelogin.contract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface LoginService extends com.jess.arms.mvp.IModel {

    /**
     * 登录用户
     */
    Observable<BaseResponse<Map<String, String>>> login(Map<String, String> params);

    /**
     * 验证验证码
     */
    Observable<BaseResponse> verifyCode(Map<String, String> params);

    /**
     * 发送登录验证码
     */
    Observable<BaseResponse> sendSmsCode(String userAccount);
}
