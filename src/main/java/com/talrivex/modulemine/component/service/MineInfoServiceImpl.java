package com.talrivex.modulemine.component.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonservice.mine.service.MineInfoService;

/**
 * The mine module's service for other modules, found by its route path: the signed-in user as one
 * line of text, name and unit.
 */
@Route(path = "/mine/service/MineInfoService", name = "我的模块服务")
public class MineInfoServiceImpl implements MineInfoService {

    @Override
    public String getMineInfo() {
        return AppPrefs.getUserName() + " " + AppPrefs.getCurBookName();
    }

    @Override
    public void init(Context context) {
    }
}
