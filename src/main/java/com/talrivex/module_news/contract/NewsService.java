/*
 * Model contract for loading the news area tabs, each a string-keyed map, in one response.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public interface NewsService extends IModel {
    Observable<BaseResponse<List<Map<String,String>>>> fetchNews();
}
