/*
 * Routes saveContactConfig to the LoginApi login endpoint through the repository manager's
 * Retrofit service; otherwise it only defers cleanup to BaseModel.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulecontacts.contract.ContactConfigModel;
import com.talrivex.modulecontacts.mvp.model.remote.api.LoginApi;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class MainModel extends BaseModel implements ContactConfigModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> saveContactConfig(Map<String, String> httpRequestBody) {
        // Wrapping in Observable.just and calling blockingFirst hands back the same login
        // observable at once, so the request still starts only when the caller subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(LoginApi.class).login(httpRequestBody))
                .blockingFirst();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
