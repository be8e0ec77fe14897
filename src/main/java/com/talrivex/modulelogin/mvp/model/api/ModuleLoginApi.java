/*
 * Retrofit declarations for the login module's HTTP calls. Every method takes the full endpoint
 * through @Url, so each caller picks the address per request. Each method returns an RxJava
 * Observable of BaseResponse. GET calls send the phone as the "mobile" query parameter, and POST
 * calls send a string map as the request body.
 */
package com.talrivex.modulelogin.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ModuleLoginApi {

    @GET
    Observable<BaseResponse> checkMobile(@Url String url, @Query("mobile") String phone);

    @POST
    Observable<BaseResponse<Map<String, String>>> submitAuth(@Url String url,
                                                             @Body Map<String, String> params);

    @POST
    Observable<BaseResponse> updateDevice(@Url String url, @Body Map<String, String> params);

    /**
     * The result is a list of maps with Object values, so numbers and strings in each area entry
     * must be cast by the caller.
     */
    @GET
    Observable<BaseResponse<List<Map<String, Object>>>> fetchAreaList(@Url String url, @Query("mobile") String phone);

    @POST
    Observable<BaseResponse<Map<String, String>>> fetchUserInfo(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseResponse> submitRegister(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseResponse> submitReset(@Url String url, @Body Map<String, String> params);
}
