/*
 * Model contract for the personnel-change screen: paged NewsInfo rows by page index and size, plus
 * the area list with the entry matching an address code flagged.
 */
package com.talrivex.module_news.contract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

/**
 * <p>描述：对人事变动新闻逻辑的约束
 */

public interface PersonnelChangesService extends IModel {

    Observable<BaseResponse<List<NewsInfo>>> fetchPersonnelChangeNews(String pageindex, String pagesize);
    Observable<BaseResponse<List<Map<String, String>>>> fetchNewsWithAttention(String addresscode);
}
