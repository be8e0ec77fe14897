/*
 * Splash-step data source. fetchJurisdiction posts a map to a URL built from an area base and
 * returns the raw ResponseBody. fetchSplashInfo returns a BaseResponse from ApiService. The
 * injected gson and application fields are not read here.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.contract.SplashContract;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.ResponseBody;

public class SplashModel extends BaseModel implements SplashContract.Model {
    Gson gson;
    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> fetchJurisdiction(Map<String, String> m,String area) {
        // The URL is the area base followed by /v1/User/GetAllJurisdiction_new#url_ignore, so the
        // argument SplashContract names url must be a base address rather than a full URL.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .downloadFileByPost(area+"/v1/User/GetAllJurisdiction_new#url_ignore",m );
    }

    @Override
    public Observable<BaseResponse> fetchSplashInfo(Map<String, String> m) {
        //可以这样写，拿到Observable后既可以使用它做其他事情，也可以用于转换操作符的处理
        Observable<BaseResponse> splashInfoObservable =mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updatePushDeviceToken(m);

        // Uses the same ApiService.updatePushDeviceToken call as MainTabModel.fetchMainTabStatus.
        return splashInfoObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
