/*
 * Builds the tab editor's list by merging the server's open news areas with the tabs saved in
 * preferences. The request URL comes from the stored area base URL, and a map step reorders the
 * response so the saved tabs come first in their stored order. For each saved entry, one server
 * row with the same Id is dropped, so the saved copy takes its place.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.module_news.contract.EditNewsTabService;
import com.talrivex.module_news.mvp.model.api.NewsApiService;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;

public class EditNewsTabModel extends BaseModel implements EditNewsTabService {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public EditNewsTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<Map<String, String>>>> fetchNewsTabs() {
        // The base URL is read on each call, so a change of area takes effect on the next request.
        // The phone argument is sent as an empty string.
        String url = AppPrefs.getAreaUrl();
        return mRepositoryManager.obtainRetrofitService(NewsApiService.class)
                .getAreaListByUrlAndPhone(url+"/v2/news/GetNewsOpenAreaList#url_ignore","")
                .map(new io.reactivex.functions.Function<BaseResponse<List<Map<String, String>>>, BaseResponse<List<Map<String, String>>>>() {
                    @Override
                    public BaseResponse<List<Map<String, String>>> apply(BaseResponse<List<Map<String, String>>> baseResponse) throws Exception {
                        // The list starts empty, so a missing or blank saved string merges
                        // nothing.
                        List<Map<String, String>> mMapList = new ArrayList<>();
                        String newsJson = AppPrefs.getAttentionNews();
                        if(!TextUtils.isEmpty(newsJson)){
                            Type type = new TypeToken<List<Map<String,String>>>(){}.getType();
                            mMapList = new Gson().fromJson(newsJson, type);
                        }
                        // A failed response is returned untouched, without the saved tabs.
                        if(baseResponse.isSuccess()){
                            for(int i=0;i<mMapList.size();i++){
                                Map<String,String> map = mMapList.get(i);
                                // Only the first server row with a matching Id is removed for each
                                // saved entry. For example, server rows A, B, C with saved C, A:
                                // removing C and then A leaves B, and prepending gives C, A, B.
                                for(int j=0;j<baseResponse.getRows().size();j++){
                                    if(baseResponse.getRows().get(j).get("Id").equals(map.get("Id"))) {
                                        baseResponse.getRows().remove(j);
                                        break;
                                    }
                                }
                            }
                            if(mMapList.size() > 0){
                                baseResponse.getRows().addAll(0,mMapList);
                            }
                        }
                        return baseResponse;
                    }
                });
    }
}
