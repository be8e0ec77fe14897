package com.talrivex.modulelogin.component.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.login.service.LoginInfoService;

/**
 * 登录模块公共服务接口具体实现逻辑: the login state that the login screens leave in AppPrefs.
 */
@Route(path = "/login/service/LoginInfoService", name = "登录模块服务")
public class LoginInfoServiceImpl implements LoginInfoService {

    @Override
    public void init(Context context) {

    }

    /**
     * Logged in once a login has stored the user's token.
     */
    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(AppPrefs.getUserToken());
    }

    /**
     * The logged-in user's phone number, or "" before a login.
     */
    @Override
    public String getLoginInfo() {
        return isLogin() ? AppPrefs.getUserPhone() : "";
    }
}
