/*
 * Serves the "more" page's data by forwarding each request to the Retrofit ApiService taken from
 * the repository manager, with no caching or mapping. MorePresenter subscribes to the returned
 * Observables and chooses the threads.
 */
package com.talrivex.zwtcontacts.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.mvp.contract.more.MoreContractModel;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import java.util.List;

import io.reactivex.Observable;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.AdSlideInfo;
import me.jessyan.armscomponent.commonservice.app.bean.LatestNewsInfo;

public class MoreModel extends BaseModel implements MoreContractModel {
    public MoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<AdSlideInfo>>> loadAdSlides() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAdSlides();
    }

    @Override
    public Observable<BaseResponse<List<LatestNewsInfo>>> loadLatestNews(String bookId) {
        // The id is passed as is; MorePresenter sends the saved preference id when no book is
        // chosen.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLatestNews(bookId);
    }
}
