/*
 * Builds the request that marks a notice as read, choosing a NoticeApi endpoint from a numeric
 * status. On each call it gets the Retrofit service from the repository manager held by BaseModel.
 * It returns the request's Observable without subscribing, so the caller decides when the request
 * runs and handles its result.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeReadModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class SwglLiuChengModel extends BaseModel implements NoticeReadModel {

    Gson gson;
    Application application;

    public SwglLiuChengModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> markNoticeRead(String noticeVid, int status) {
        // Status 1 calls getReceiveWarn, 2 calls getSendWarn and 3 calls getPetitionWarn. For
        // example, status 0 or 4 reaches the final else.
        if (status == 1) return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getReceiveWarn(noticeVid);
        else if (status == 2) return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendWarn(noticeVid);
        else if (status == 3) return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getPetitionWarn(noticeVid);
        // Any other status falls back to the receive request
        else return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getReceiveWarn(noticeVid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
