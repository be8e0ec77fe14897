/*
 * Model for the personnel-change screen with two independent requests. One returns paged
 * personnel-change NewsInfo rows. The other returns the open area list with the area matching a
 * given address code flagged as followed. Neither request uses the stored area base URL, and
 * neither result is saved to preferences.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.PersonnelChangesService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;

/**
 * <p>描述：用来管理人事变动新闻的网络请求
 */

public class PersonnelChangesNewsModel extends BaseModel implements PersonnelChangesService {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public PersonnelChangesNewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<NewsInfo>>> fetchPersonnelChangeNews(String pageindex, String pagecount) {
        // Page index and page count are forwarded unchanged, and no address code narrows the list.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                .getPersonnelChanges(pageindex, pagecount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<Map<String, String>>>> fetchNewsWithAttention(String addresscode) {
        // The empty string is the same argument that NewsModel passes to getOpenAreaList.
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class).getOpenAreaList("")
                .map(new io.reactivex.functions.Function<BaseResponse<List<Map<String, String>>>, BaseResponse<List<Map<String, String>>>>() {
                    @Override
                    public BaseResponse<List<Map<String, String>>> apply(BaseResponse<List<Map<String, String>>> baseResponse) throws Exception {
                        // On failure the rows are left exactly as received.
                        if(baseResponse.isSuccess()){
                            for(int i=0;i<baseResponse.getRows().size();i++){
                                Map<String,String> map = baseResponse.getRows().get(i);
                                // Every row whose Code equals addresscode gets IsAttention = 1, so
                                // duplicate codes are all marked. Other rows keep whatever flag
                                // the server sent, and nothing is cleared.
                                if(map.get("Code").equals(addresscode)){
                                    map.put("IsAttention","1");
                                }
                            }
                        }
                        return baseResponse;
                    }
                });
    }
}
