/*
 * Model contract with one call that sends a String map and yields search keys as a String.
 */
package com.talrivex.modulenotice.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NoticeSearchModel extends IModel {
    Observable<BaseResponse<String>> fetchSearchKeys(Map<String,String> params);
}
