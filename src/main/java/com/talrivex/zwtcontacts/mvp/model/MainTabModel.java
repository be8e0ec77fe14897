/*
 * Main-tab data source in which each method fetches ApiService from the repository manager and
 * returns the resulting Observable. submitTelCall and fetchMainTabStatus pass the map straight to
 * ApiService. addTelCall and checkNewsStatus build a full URL from a base address and a fixed
 * path.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.contract.MainTabContract;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class MainTabModel extends BaseModel implements MainTabContract.Model {
    /**
     * Both fields are filled after construction by MainTabModelMembersInjector and are not read in
     * this class.
     */
    Gson gson;
    Application application;

    public MainTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitTelCall(Map<String, String> m) {
        // Forwards only the map to ApiService.addTelCall, whereas this model's own addTelCall
        // posts to a built URL through postToUrl.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addTelCall(m);
    }

    @Override
    public Observable<BaseResponse> addTelCall(Map<String, String> m, String orgUrl) {
        // The URL is orgUrl followed by /v2/TelCall/Add#url_ignore, so an orgUrl ending in a slash
        // would produce a double slash.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .postToUrl(m,orgUrl+"/v2/TelCall/Add#url_ignore");
    }

    @Override
    public Observable<BaseResponse> fetchMainTabStatus(Map<String, String> m) {
        //可以这样写，拿到Observable后既可以使用它做其他事情，也可以用于转换操作符的处理
        Observable<BaseResponse> splashInfoObservable =
                mRepositoryManager.obtainRetrofitService(ApiService.class)
                .updatePushDeviceToken(m);
        // Sends the map to ApiService.updatePushDeviceToken, the same call
        // SplashModel.fetchSplashInfo makes.
        return splashInfoObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<Boolean>> checkNewsStatus() {
        // The base address is read from AppPrefs.getAreaUrl() on every call, so a changed area URL
        // applies to the next check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .checkUrl(AppPrefs.getAreaUrl()+"/v2/news/CheckStatus#url_ignore");
    }
}
