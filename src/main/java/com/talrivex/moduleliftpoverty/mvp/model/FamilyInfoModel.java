/*
 * Supplies family member data to the family-info presenter. Its one query gets the Retrofit
 * service from the repository manager and forwards the URL and JSON string unchanged, returning
 * the resulting Observable for the caller to subscribe to.
 */
package com.talrivex.moduleliftpoverty.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleliftpoverty.mvp.contract.FamilyInfoContract;
import com.talrivex.moduleliftpoverty.mvp.model.api.service.LiftPovertyService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.liftpoverty.bean.FamilyMemberInfo;

public class FamilyInfoModel extends BaseModel implements FamilyInfoContract.FamilyInfoModel {
    com.google.gson.Gson gson;
    Application application;


    public FamilyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops these references after the base cleanup, so the model holds neither object once
        // destroyed.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<FamilyMemberInfo>>> getFamilyMemberList(String url, String jsonStr) {
        // The caller supplies both the endpoint URL and the request body string; no validation or
        // conversion happens here.
        return mRepositoryManager.obtainRetrofitService(LiftPovertyService.class).getFamilyMemberList(url,jsonStr);
    }
}
