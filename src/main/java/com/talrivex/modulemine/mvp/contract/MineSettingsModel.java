/*
 * Reads one setting as a String keyed by a single name, and saves settings from a String-to-String
 * map, both as RxJava Observables of BaseResponse.
 */
package com.talrivex.modulemine.mvp.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface MineSettingsModel extends IModel {

    /**
     * 获取配置
     */
    Observable<BaseResponse<String>> getSettingsValue(String chinese);

    /**
     * 保存配置
     */
    Observable<BaseResponse> saveSettings(Map<String, String> map);

}
