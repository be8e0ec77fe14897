/*
 * Sends the caller's parameters to the service's modifyContactInfo call and returns its Observable
 * unchanged.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.MineSubmitModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class ReportErrorModel extends BaseModel implements MineSubmitModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public ReportErrorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> submitServiceRequest(Map<String, String> commandParams) {
        // The raw BaseResponse type gives the caller no typed result, only fields such as the
        // success flag and message.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).modifyContactInfo(commandParams);
    }
}
