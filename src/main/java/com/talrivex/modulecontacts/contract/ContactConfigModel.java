/*
 * Declares a save call that posts a string-to-string contact configuration map and emits a
 * BaseResponse wrapping a string-to-string map.
 */
package com.talrivex.modulecontacts.contract;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * 联系人配置模型接口，定义联系人配置相关的数据操作
 */
public interface ContactConfigModel extends IModel {

    Observable<BaseResponse<Map<String,String>>> saveContactConfig(Map<String,String> mContactConfigMap2);

}
