package com.talrivex.modulegesturelock.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.talrivex.modulegesturelock.app.utils.GesturePasswordManager;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.gesturelock.service.GesturelockInfoService;

/**
 * 手势锁模块公共服务: whether the logged-in user has a gesture password, and clearing an account's
 * gesture data when it logs out.
 */
@Route(path = "/gesturelock/service/GesturelockInfoService", name = "手势锁模块服务")
public class GesturelockInfoServiceImpl implements GesturelockInfoService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isSetGesturePassword() {
        return GesturePasswordManager.getInstance().isGestureEnabled(Utils.getApp(), AppPrefs.getUserPhone());
    }

    /** The payload is the account (phone number) that logged out. */
    @Override
    public void cleanLocalData(String loginJson) {
        GesturePasswordManager.getInstance().clearGesturePassword(Utils.getApp(), loginJson);
    }
}
