/*
 * Phone-number change model: both calls obtain the Retrofit MineApiService from the repository
 * manager and forward the caller's form map unchanged, the first to the mobile verification-code
 * endpoint and the second to the mobile update endpoint; neither call adds fields or reads the
 * gson or application fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.MineRequestModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 修改手机号码
 */
public class ChangePhoneModel extends BaseModel implements MineRequestModel {
    Gson gson;
    Application application;

    public ChangePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitForm(Map<String, String> map) {
        // Sends the map to getVerifyCodeForMobile; the request runs only when the caller
        // subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getVerifyCodeForMobile(map);
    }

    @Override
    public Observable<BaseResponse> submitFormAlt(Map<String, String> map) {
        // Sends the map to updateMobile and returns its response Observable as is.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).updateMobile(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
