/*
 * Sends a delete request for a notice record through the getPaperWarn call of NoticeApi, which it
 * gets from the repository manager's Retrofit service. The Observable is returned unchanged, so
 * the caller subscribes and picks the scheduler.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeDeleteModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import javax.inject.Inject;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class GwdbLiuChengModel extends BaseModel implements NoticeDeleteModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public GwdbLiuChengModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The request is not sent until the returned Observable is subscribed. The record id is its
     * only argument.
     */
    @Override
    public Observable<BaseResponse> deleteNoticeItem(String recordId) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getPaperWarn(recordId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
