/*
 * Supplies the followed news areas, cached in preferences as JSON with each entry flagged
 * IsAttention = 1. With nothing cached, it fetches the open areas from the area base URL. With an
 * empty cached list, it uses getOpenAreaList instead. With a non-empty cache, it answers at once
 * without a network call. Both fetch paths keep the first three rows, store them as the new cache
 * and report success.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.NewsService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class NewsModel extends BaseModel implements NewsService {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Map<String,String>>>> fetchNews() {
        // The three-way choice rests on this string: it is empty, or a JSON list that parses to no
        // entries, or a list that has entries.
        String newsJson = AppPrefs.getAttentionNews();
        List<Map<String,String>> mMapList = new ArrayList<>();
        // This branch is taken when nothing is cached, for example before any fetch has stored a
        // list.
        if(TextUtils.isEmpty(newsJson)){
            String url = AppPrefs.getAreaUrl();
            return mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                    .getAreaListByUrlAndPhone(url+"/v2/news/GetNewsOpenAreaList#url_ignore","")
                    .map(new io.reactivex.functions.Function<BaseResponse<List<Map<String, String>>>, BaseResponse<List<Map<String, String>>>>() {
                        @Override
                        public BaseResponse<List<Map<String, String>>> apply(BaseResponse<List<Map<String, String>>> baseResponse) throws Exception {
                            List<Map<String,String>> mMapList = new ArrayList<>();
                            if(baseResponse.isSuccess()) {
                                for (int i = 0; i < baseResponse.getRows().size(); i++) {
                                    // The loop stops after index 2, so at most three rows are
                                    // kept; a response with five rows keeps rows 0, 1 and 2.
                                    if (i > 2) {
                                        break;
                                    }
                                    baseResponse.getRows().get(i).put("IsAttention", "1");
                                    mMapList.add(baseResponse.getRows().get(i));
                                }
                            }
                            // The list is saved even when the request failed. In that case the
                            // stored and returned list is empty, and the returned response is
                            // still marked successful.
                            AppPrefs.setAttentionNews(new Gson().toJson(mMapList));
                            BaseResponse<List<Map<String, String>>> baseResponse1 = new BaseResponse<>();
                            baseResponse1.setSuccess(true);
                            baseResponse1.setRows(mMapList);
                            return baseResponse1;
                        }
                    });
        }
        Type type = new TypeToken<List<Map<String,String>>>(){}.getType();
        mMapList = new Gson().fromJson(newsJson, type);
        // A cached list with entries is emitted as a single item, with no request.
        if(mMapList.size()>0){
            BaseResponse<List<Map<String, String>>> baseResponse1 = new BaseResponse<>();
            baseResponse1.setSuccess(true);
            baseResponse1.setRows(mMapList);
            return Observable.fromArray(baseResponse1);
        }
        // Reached when the cache parses to an empty list, such as the "[]" that Gson writes after
        // a failed fetch. This path calls getOpenAreaList without the area base URL.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                .getOpenAreaList("")
                .map(new io.reactivex.functions.Function<BaseResponse<List<Map<String, String>>>, BaseResponse<List<Map<String, String>>>>() {
                    @Override
                    public BaseResponse<List<Map<String, String>>> apply(BaseResponse<List<Map<String, String>>> baseResponse) throws Exception {
                        List<Map<String,String>> mMapList = new ArrayList<>();
                        if(baseResponse.isSuccess()) {
                            for (int i = 0; i < baseResponse.getRows().size(); i++) {
                                if (i > 2) {
                                    break;
                                }
                                // Same rule as the first path: the first three rows are flagged
                                // and cached, and success is reported even when the request
                                // failed.
                                baseResponse.getRows().get(i).put("IsAttention", "1");
                                mMapList.add(baseResponse.getRows().get(i));
                            }
                        }
                        AppPrefs.setAttentionNews(new Gson().toJson(mMapList));
                        BaseResponse<List<Map<String, String>>> baseResponse1 = new BaseResponse<>();
                        baseResponse1.setSuccess(true);
                        baseResponse1.setRows(mMapList);
                        return baseResponse1;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
