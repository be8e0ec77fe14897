/*
 * Backs the fuzzy-search screen with the town and village list queries. Each call gets the
 * Retrofit service interface from the repository manager and forwards the caller's URL and JSON
 * string untouched. The town and village calls mirror the same-named ones in PoorTownModel and hit
 * the same service methods.
 */
package com.talrivex.moduleliftpoverty.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleliftpoverty.mvp.contract.SearchFuzzyContract;
import com.talrivex.moduleliftpoverty.mvp.model.api.service.LiftPovertyService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

public class SearchFuzzyModel extends BaseModel implements SearchFuzzyContract.SearchFuzzyModel {
    com.google.gson.Gson gson;
    Application application;


    public SearchFuzzyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // Clears the stored references once the base class has done its own cleanup.
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<TownInfo>>> getTownList(String url, String jsonStr) {
        // Any search term has to be encoded by the caller into jsonStr, because the string is
        // passed through as given.
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getTownList(url,jsonStr);
    }

    @Override
    public Observable<BaseResponse<List<VillageInfo>>> getVillageList(String url, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getVillageList(url,jsonStr);
    }
}
