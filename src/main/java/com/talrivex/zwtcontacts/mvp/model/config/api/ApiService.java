/*
 * Declares the Retrofit endpoints used by this module's models, each returning an RxJava
 * Observable that performs the call when subscribed. Fixed paths start with a slash, so Retrofit
 * resolves them from the root of the client's base address, while methods taking an @Url parameter
 * send to the full address given instead. Thirteen of the fifteen methods decode the reply into a
 * BaseResponse wrapper; the two download methods return the raw ResponseBody for the caller to
 * read.
 */
package com.talrivex.zwtcontacts.mvp.model.config.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 检查新闻收藏
     */
    @GET("/v2/news/CheckNewsBookmark")
    Observable<BaseResponse<Boolean>> checkNewsBookmark(@Query("phone") String phone, @Query("id") String id);

    /**
     * Sends a GET to exactly the address passed in, with no path or query added, and expects a
     * BaseResponse carrying a boolean.
     */
    @GET
    Observable<BaseResponse<Boolean>> checkUrl(@Url String url);

    /**
     * 向指定地址提交数据
     */
    @POST
    Observable<BaseResponse> postToUrl(@Body Map<String, String> body, @Url String url);

    /**
     * 以 POST 方式请求指定地址，超时均为 3 秒
     */
    @Headers({"Timeout-Connect: 3", "Timeout-Write: 3", "Timeout-Read: 3"})
    @POST
    Observable<ResponseBody> downloadFileByPost(@Url String url, @Body Map<String, String> body);

    /**
     * 更新推送设备
     */
    @POST("/v1/User/UpdatePushDeviceToken")
    Observable<BaseResponse> updatePushDeviceToken(@Body Map<String, String> body);

    /**
     * 取消新闻收藏
     */
    @GET("/v2/news/CancelNewsBookmark")
    Observable<BaseResponse> cancelNewsBookmark(@Query("phone") String phone, @Query("id") String id);

    /**
     * 添加通话记录
     */
    @POST("/v2/TelCall/Add")
    Observable<BaseResponse> addTelCall(@Body Map<String, String> body);

    /**
     * 设置新闻收藏
     */
    @GET("/v2/news/SetNewsBookmark")
    Observable<BaseResponse> setNewsBookmark(@Query("phone") String phone, @Query("id") String id);

    /**
     * 获取体验报告信息
     */
    @POST("/v1/ExperienceReport/ExperienceReportInfo")
    Observable<BaseResponse<ReportInfo>> getExperienceReportInfo(@Body Map<String, String> body);

    /**
     * 提交体验报告
     */
    @POST("/v1/ExperienceReport/SubmitExperienceReport")
    Observable<BaseResponse> submitExperienceReport(@Body Map<String, Object> body);

    /**
     * 文件下载接口
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * "更多"页轮播图
     */
    @GET("/v2/Home/GetAdSlideList")
    Observable<BaseResponse<List<AdSlideInfo>>> getAdSlides();

    /**
     * "更多"页最新消息
     */
    @GET("/v2/Home/GetLatestNewsList")
    Observable<BaseResponse<List<LatestNewsInfo>>> getLatestNews(@Query("govId") String govId);

    /**
     * 报纸列表
     */
    @GET("/v2/Newspaper/GetNewspaperList")
    Observable<BaseResponse<List<Map<String, String>>>> getNewspapers(@Query("province") String province, @Query("city") String city);

    /**
     * 报纸的新闻，分页
     */
    @GET("/v2/Newspaper/GetNewsList")
    Observable<BaseResponse<List<NewsInfo>>> getNewspaperNews(@QueryMap Map<String, String> params);
}
