/*
 * Thin network model: each query method obtains the WorkPlatformApi Retrofit service from the
 * repository manager and returns that call's Observable unchanged. Nothing runs until the caller
 * subscribes, and the caller picks the schedulers.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.workplatform.contract.WorkInfoModel;
import com.talrivex.workplatform.mvp.model.remote.api.WorkPlatformApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.ResponseBody;

public class SwjAllFuncModuleModel extends BaseModel implements WorkInfoModel {

    Gson gson;
    Application application;

    public SwjAllFuncModuleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> queryWorkInfo(String flag,String clientId) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getWorkInfo(flag, clientId);
    }

    /**
     * The whole parameter map goes to the one-argument getAllJurisdiction, which takes no base URL
     * from the caller.
     */
    @Override
    public Observable<ResponseBody> queryWorkList(Map<String,String> mp) {
        return mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getAllJurisdiction(mp);
    }

    /**
     * Returns the getUnreadCount call with its raw response body.
     */
    @Override
    public Observable<ResponseBody> queryAppList() {
        return  mRepositoryManager.obtainRetrofitService(WorkPlatformApi.class).getUnreadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
