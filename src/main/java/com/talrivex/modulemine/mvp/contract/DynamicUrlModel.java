/*
 * Data-side contract for dynamic URLs in which every call returns an RxJava Observable of a
 * BaseResponse, either loading config, posting a params string to a given url, or fetching a url
 * map or a worker url's bean list.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;

public interface DynamicUrlModel extends IModel {

    Observable<BaseResponse<Map<String, Object>>> getDynamicUrlConfig();

    Observable<BaseResponse<Object>> postDynamicRequest(String url, String params);

    Observable<BaseResponse<Map<String, String>>> getDynamicUrlMap(String paramsStr);

    Observable<BaseResponse<List<DynamicUrlBean>>> getDynamicUrlList(String workerUrl, String paramsStr);
}
