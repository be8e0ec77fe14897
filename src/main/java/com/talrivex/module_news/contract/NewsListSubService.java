/*
 * Model contract behind one news list page. It covers top items and paged items for an address
 * code, paged personnel changes, and banner entries returned as raw string maps.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public interface NewsListSubService extends IModel {
    Observable<BaseResponse<List<NewsInfo>>> fetchTopNews(String addressCode);
    Observable<BaseResponse<List<NewsInfo>>> fetchNewsList(String addressCode, String pageIndex);
    Observable<BaseResponse<List<NewsInfo>>> fetchPersonnelChanges(String pageindex,String pagesize);
    Observable<BaseResponse<List<Map<String, String>>>> fetchNewsBanner();
}
