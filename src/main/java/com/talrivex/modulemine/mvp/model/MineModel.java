/*
 * Forwards configuration and navigation requests to MineApiService and returns each service
 * Observable unchanged, adding only how the address and arguments are filled in.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.DynamicUrlModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.bean.DynamicUrlBean;

public class MineModel extends BaseModel implements DynamicUrlModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //使用动态url获取资源
    @Override
    public Observable<BaseResponse<Map<String, String>>> getDynamicUrlMap(String url) {
        // The request goes to a full address built from the stored service address and port plus a
        // fixed path, with the "#url_ignore" suffix appended; the url argument is sent as the
        // second parameter.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getDynamicMap(AppPrefs.getServiceUrlAndPort() + "/v1/Setting/VersionUpdate" + "#url_ignore", url);
    }

    @Override
    public Observable<BaseResponse<List<DynamicUrlBean>>> getDynamicUrlList(String clientType, String platform) {
        // platform is passed twice, filling two parameters of getCustomerNav.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getCustomerNav(clientType, platform, platform);
    }

    @Override
    public Observable<BaseResponse<Map<String, Object>>> getDynamicUrlConfig() {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getCustomDevelopmentSettings();
    }

    @Override
    public Observable<BaseResponse<Object>> postDynamicRequest(String url, String commandParams) {
        // The given url and the parameter string are forwarded to the service's qrCodeLogin call.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).qrCodeLogin(url, commandParams);
    }
}
