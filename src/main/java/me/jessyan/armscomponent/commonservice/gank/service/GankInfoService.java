package me.jessyan.armscomponent.commonservice.gank.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import me.jessyan.armscomponent.commonservice.gank.bean.GankInfo;

/**
 * What the gank module offers other modules, as a provider found by route
 * (/gank/service/GankInfoService). The gank module is not part of this app, so no provider answers.
 */
public interface GankInfoService extends IProvider {
    GankInfo getInfo();
}
