/*
 * Model that issues the paged bookmark request, obtaining the Retrofit interface from the
 * repository manager on each call.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.NewsCollectService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * <p>描述：用来管理收藏新闻的网络请求
 */

public class CollectNewsModel extends BaseModel implements NewsCollectService {
    /**
     * Gson and Application are set by field injection after construction, so they are still null
     * while the constructor runs.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    public CollectNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public Observable<BaseResponse> fetchCollectNews(String pageindex, String pagesize) {
        // Both paging strings go unchanged to the API's cancelBookmark call. The Observable is
        // returned unsubscribed, so no request runs until a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                .cancelBookmark(pageindex, pagesize);
    }
}
