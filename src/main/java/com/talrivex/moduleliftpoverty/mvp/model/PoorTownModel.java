/*
 * Provides the town, village and family list queries used by the poor-town screen. Each method
 * gets the same Retrofit service interface from the repository manager and passes the caller's URL
 * and JSON string straight to the matching call. Each returns an Observable of a BaseResponse
 * wrapping a list, so paging, filtering and error handling are left to the service and to
 * subscribers. getFamilyList and queryFamilyList share a signature and result type but reach
 * different service methods. onDestroy runs the base cleanup and then clears the two held
 * references.
 */
package com.talrivex.moduleliftpoverty.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleliftpoverty.mvp.contract.PoorTownContract;
import com.talrivex.moduleliftpoverty.mvp.model.api.service.LiftPovertyService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.TownInfo;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.VillageInfo;

public class PoorTownModel extends BaseModel implements PoorTownContract.PoorTownModel {
    com.google.gson.Gson gson;
    Application application;

    public PoorTownModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<TownInfo>>> getTownList(String url, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getTownList(url,jsonStr);
    }

    @Override
    public Observable<BaseResponse<List<VillageInfo>>> getVillageList(String url, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getVillageList(url,jsonStr);
    }

    @Override
    public Observable<BaseResponse<List<FamilyInfo>>> getFamilyList(String url, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getFamilyList(url,jsonStr);
    }

    @Override
    public Observable<BaseResponse<List<FamilyInfo>>> queryFamilyList(String url, String jsonStr) {
        // Distinct from getFamilyList only in the service method it calls; both pass the same two
        // arguments.
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).queryFamilyList(url,jsonStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references after super.onDestroy so that nothing in this model keeps them
        // alive once the presenter is done.
        this.gson = null;
        this.application = null;
    }
}
