/*
 * Model that pages bookmarked news for a gov_id by forwarding to the shared getBookmarkedNews API
 * call.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.CollectSubGovService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class CollectNewsSubGovModel extends BaseModel implements CollectSubGovService {

    /**
     * Filled by field injection after the constructor runs, so these fields are null until the
     * factory's get returns.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    public CollectNewsSubGovModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchSubGovCollectNews(String gov_id, String pageindex, String status) {
        // gov_id takes the first argument of getBookmarkedNews, the same call that
        // CollectNewsSubPersonModel makes with a person_id. The Observable stays idle until it is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getBookmarkedNews(gov_id,pageindex,status);
    }
}
