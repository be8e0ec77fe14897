/*
 * Wraps the requests behind the LoginService contract: verifying an SMS code, logging in by code
 * and checking a mobile number. Each method adds its path to the area URL, which it reads from
 * AppPrefs at call time. It returns the Observable from the ModuleLoginApi service without
 * subscribing, so no request starts until a caller subscribes.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulelogin.contract.LoginService;
import com.talrivex.modulelogin.mvp.model.api.ModuleLoginApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class ForgetPwdModel extends BaseModel implements LoginService {
    Gson gson;
    Application application;

    public ForgetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse> verifyCode(Map<String, String> map) {
        // The #url_ignore suffix tells RetrofitUrlManager not to rewrite this full URL, so the
        // request still goes to the area URL after a global domain has been set.
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .submitReset(AppPrefs.getAreaUrl()+"/v2/login/SmsVerifyCode#url_ignore",map);
    }

    @Override
    public Observable<BaseResponse<Map<String, String>>> login(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .fetchUserInfo(AppPrefs.getAreaUrl()+"/v2/login/LoginByCode#url_ignore",map);
    }

    @Override
    public Observable<BaseResponse> sendSmsCode(String mobile) {
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .checkMobile(AppPrefs.getAreaUrl() + "/v1/User/CheckDevice#url_ignore", mobile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
