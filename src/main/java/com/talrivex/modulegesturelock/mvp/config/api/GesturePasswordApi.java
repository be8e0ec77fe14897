/*
 * Retrofit service with one POST call to the user password check endpoint. The map becomes the
 * request body, and the reply arrives as an RxJava Observable of BaseResponse.
 */
package com.talrivex.modulegesturelock.mvp.config.api;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GesturePasswordApi {
    /**
     * 验证密码接口
     *
     * @return BaseResponse
     */
    @POST("/v1/User/CheckPassword")
    Observable<BaseResponse> checkPassword(@Body Map<String, String> param);
}
