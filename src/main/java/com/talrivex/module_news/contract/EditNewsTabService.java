/*
 * Model contract for loading the editable news tab list, each tab a string-keyed map, inside one
 * response.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface EditNewsTabService extends IModel {
    Observable<BaseResponse<List<Map<String,String>>>> fetchNewsTabs();
}
