/*
 * Model for a news list page. Each method appends a fixed path to the stored area base URL and
 * asks NewsApiService for that full URL. The base URL is read on every call, so switching area
 * affects the next request, and every path ends with the same #url_ignore suffix.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.NewsListSubService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class NewsListSubModel extends BaseModel implements NewsListSubService {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public NewsListSubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchTopNews(String addresscode) {
        String url = AppPrefs.getAreaUrl();
        // Top items depend only on the address code, with no paging.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getNewsByAddress(url+"/v2/news/GetTopNewsList#url_ignore",addresscode);
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchNewsList(String addresscode, String pageindex) {
        String url = AppPrefs.getAreaUrl();
        // Returns the paged list for an address code; only the page index is sent, with no page
        // size.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getNewsPage(url+"/v2/news/GetNewsList#url_ignore",addresscode,pageindex);
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchPersonnelChanges(String pageindex, String pagesize) {
        String url = AppPrefs.getAreaUrl();
        // Unlike the other two lists, this one is paged by both index and size and takes no
        // address code.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getNewsPageByUrl(url+"/v2/news/GetPersonnelChanges#url_ignore",pageindex,pagesize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<Map<String, String>>>> fetchNewsBanner() {
        String url = AppPrefs.getAreaUrl();
        // The banner rows come back as raw string maps rather than as NewsInfo.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getAreaListByUrl(url+"/v2/news/GetNewsBanner#url_ignore");
    }
}
