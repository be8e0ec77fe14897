/*
 * Model that asks the NoticeApi getShouWenCreateUrl endpoint for a string result keyed by a
 * function code, returned as an Observable that runs on subscription.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeTitleModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class GwdbListParentModel extends BaseModel implements NoticeTitleModel {

    Gson gson;
    Application application;

    public GwdbListParentModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * funCode is forwarded unchanged; the emitted response's result holds the server's string.
     */
    @Override
    public Observable<BaseResponse<String>> fetchTitle(String funCode) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                getShouWenCreateUrl(funCode);
    }
}
