/*
 * Declares the Retrofit login call, which posts a string map to the fixed login path and receives
 * a BaseResponse wrapping a string map.
 */
package com.talrivex.modulecontacts.mvp.model.remote.api;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("/v1/User/Login")
    Observable<BaseResponse<Map<String, String>>> login(@Body Map<String, String> params);

}
