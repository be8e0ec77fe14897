/*
 * One model serves both newspaper contracts: the list of newspapers for a province and city, and a
 * page of one newspaper's news from a parameter map. Both go straight to the Retrofit ApiService
 * from the repository manager. Each of the two newspaper components builds its own instance.
 */
package com.talrivex.zwtcontacts.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.mvp.contract.NewsListSubContract;
import com.talrivex.zwtcontacts.mvp.contract.newslist.NewsListContractModel;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.NewsInfo;

/** The newspapers and each newspaper's pages of news. */
public class NewsListModel extends BaseModel implements NewsListContractModel, NewsListSubContract.Model {
    public NewsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Map<String, String>>>> loadNewspapers(String province, String city) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNewspapers(province, city);
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> getNewsList(Map<String, String> params) {
        // The map is handed on unchanged, so its keys must already be the ones the service
        // expects.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNewspaperNews(params);
    }
}
