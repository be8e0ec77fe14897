/*
 * Model contract for paging bookmarked news by a gov_id, a page index and a status string, emitted
 * as one response wrapping a NewsInfo list.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

public interface CollectSubGovService extends IModel {
    Observable<BaseResponse<List<NewsInfo>>> fetchSubGovCollectNews(String gov_id, String pageindex, String status);
}
