/*
 * Retrofit declarations for the news endpoints; every method returns an RxJava Observable of a
 * BaseResponse. Methods with a fixed path start with a slash, so Retrofit resolves them from the
 * root of the base URL's host. Methods taking @Url send the request to whatever address the caller
 * passes.
 */
package com.talrivex.module_news.mvp.model.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsApiService {

    @GET("/v2/news/GetNewsOpenAreaList")
    Observable<BaseResponse<List<Map<String, String>>>> getOpenAreaList(@Query("phone") String phone);

    /**
     * The address query is appended to the caller-supplied URL; Retrofit omits a query parameter
     * whose value is null.
     */
    @GET
    Observable<BaseResponse<List<NewsInfo>>> getNewsByAddress(@Url String url, @Query("address") String address);

    @GET
    Observable<BaseResponse<List<NewsInfo>>> getNewsPageByUrl(@Url String url, @Query("address") String address, @Query("page")String page);

    @GET("/v2/news/GetPersonnelChanges")
    Observable<BaseResponse<List<NewsInfo>>> getPersonnelChanges(@Query("address") String address, @Query("page") String page);

    @GET("/v2/news/GetNewsBookmark")
    Observable<BaseResponse<List<NewsInfo>>> getBookmarkedNews(@Query("phone") String phone,
                                                               @Query("page") String page,
                                                               @Query("type") String type);

    /**
     * Declared with a raw BaseResponse, so any row data in the reply is not typed.
     */
    @GET("/v2/news/CancelNewsBookmark")
    Observable<BaseResponse> cancelBookmark(@Query("phone") String phone, @Query("id") String id);

    @GET
    Observable<BaseResponse<List<NewsInfo>>> getNewsPage(@Url String url, @Query("address") String address, @Query("page")String page);

    /**
     * Sends keyword, address and page as query parameters appended to the given URL.
     */
    @GET
    Observable<BaseResponse<List<NewsInfo>>> searchNews(@Url String url,@Query("keyword") String keywork, @Query("address") String address, @Query("page") String page);

    @GET
    Observable<BaseResponse<List<Map<String, String>>>> getAreaListByUrl(@Url String url);

    @GET
    Observable<BaseResponse<List<Map<String, String>>>> getAreaListByUrlAndPhone(@Url String url, @Query("phone") String phone);
}
