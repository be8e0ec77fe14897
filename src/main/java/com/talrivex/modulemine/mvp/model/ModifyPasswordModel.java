/*
 * Sends the caller's parameters to the service's updatePassword call and hands back its
 * Observable, with no other state or processing.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.SimpleRequestModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class ModifyPasswordModel extends BaseModel implements SimpleRequestModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public ModifyPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> postRequest(Map<String, String> commandParams) {
        // The response is the raw BaseResponse type, so callers read no typed result from it, only
        // fields such as success and message.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).updatePassword(commandParams);
    }
}
