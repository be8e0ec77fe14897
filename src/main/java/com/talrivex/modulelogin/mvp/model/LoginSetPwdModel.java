/*
 * Implements the ChangeDeviceService contract with a single request. changeDevice posts the
 * caller's map to the SetPassword path under the area URL read from AppPrefs at call time, and
 * returns the Observable without subscribing.
 */
package com.talrivex.modulelogin.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulelogin.contract.ChangeDeviceService;
import com.talrivex.modulelogin.mvp.model.api.ModuleLoginApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class LoginSetPwdModel extends BaseModel implements ChangeDeviceService {
    Gson gson;
    Application application;

    public LoginSetPwdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> changeDevice(Map<String, String> map) {
        // The map is passed through unchanged, so its fields must be filled in by the caller.
        return mRepositoryManager.obtainRetrofitService(ModuleLoginApi.class)
                .updateDevice(AppPrefs.getAreaUrl() + "/v1/User/SetPassword#url_ignore", map);
    }
}
