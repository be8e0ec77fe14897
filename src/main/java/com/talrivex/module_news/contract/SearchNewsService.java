/*
 * Model contract for a keyword search over news, paged by index and page size as strings,
 * returning NewsInfo rows.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public interface SearchNewsService extends IModel {
    Observable<BaseResponse<List<NewsInfo>>> searchNews(String keyword, String pageindex, String pagesize);
}
