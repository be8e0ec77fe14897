/*
 * Model that pages bookmarked news for a person_id through the same getBookmarkedNews API call
 * that the gov_id model uses.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.CollectSubPersonService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public class CollectNewsSubPersonModel extends BaseModel implements CollectSubPersonService {

    /**
     * Set by field injection after the constructor, so these fields are null while the constructor
     * runs.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    public CollectNewsSubPersonModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchSubPersonCollectNews(String person_id, String pageindex, String status) {
        // person_id goes into the first argument of getBookmarkedNews, and page index and status
        // pass through as given. No request runs until the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getBookmarkedNews(person_id,pageindex,status);
    }
}
