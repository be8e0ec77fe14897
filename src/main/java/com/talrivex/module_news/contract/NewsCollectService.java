/*
 * Model contract for one paged bookmark request, taking page index and page size as strings.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * <p>描述：对新闻收藏逻辑的约束
 */

public interface NewsCollectService extends IModel {

    Observable<BaseResponse> fetchCollectNews(String pageindex, String pagesize);
}
