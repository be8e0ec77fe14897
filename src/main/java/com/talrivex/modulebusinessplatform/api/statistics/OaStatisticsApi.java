/*
 * Declares a single Retrofit POST endpoint that sends a string-keyed map as the JSON request body
 * and emits the statistics list, wrapped in BaseResponse, as an RxJava Observable.
 */
package com.talrivex.modulebusinessplatform.api.statistics;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.businessplatform.bean.StatusCountListBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit's create() builds the implementation, and the map is converted by whichever body
 * converter that Retrofit instance was built with.
 */
public interface OaStatisticsApi {

    /**
     * 获取 OA 统计列表
     */
    @POST("/v2/OABase/GainOAStatisticsList")
    Observable<BaseResponse<List<StatusCountListBean>>> fetchStatusCounts(@Body Map<String,Object> data);
}
