/*
 * Model contract for the password steps: submit, verify the code, and reset. Each takes its
 * request fields as a string map and returns an Observable of BaseResponse; only submitPassword
 * types its payload, as a string map.
 */
package com.talrivex.modulelogin.contract;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface LoginSetPwdService extends com.jess.arms.mvp.IModel {

    /**
     * 提交密码
     */
    Observable<BaseResponse<Map<String, String>>> submitPassword(Map<String, String> params);

    /**
     * 验证密码验证码
     */
    Observable<BaseResponse> verifyPasswordCode(Map<String, String> params);


    /**
     * 重置密码
     */
    Observable<BaseResponse> resetPassword(Map<String, String> params);
}
