/*
 * Model that runs a paged keyword search against the news search path under the stored area base
 * URL.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.SearchNewsService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class SearchNewsModel extends BaseModel implements SearchNewsService {
    /**
     * Marked for field injection, so these fields stay null until an injector sets them after
     * construction.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    public SearchNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> searchNews(String keyword, String pageindex, String pagecount) {
        // The base URL is read on each call, so a changed area applies to the next search.
        // Keyword, page index and page count pass through unchanged, with no trimming or check for
        // an empty keyword.
        String url = AppPrefs.getAreaUrl();
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).searchNews(url+"/v2/news/GetNewsBySearch#url_ignore",keyword,pageindex, pagecount);
    }
}
