/*
 * Serves the UserErrorRecordModel contract. fetchUserErrorRecords calls the same
 * getUserErrorRecords endpoint that SendErrorRecordModel uses and returns the Observable
 * untouched, so the caller chooses threads and handles errors.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.UserErrorRecordModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public class SendErrorRecordTabModel extends BaseModel implements UserErrorRecordModel {

    /**
     * Package-visible so that a same-package injector can assign these fields.
     */
    Gson gson;
    Application application;

    public SendErrorRecordTabModel(IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public Observable<BaseResponse<List<UserErrorRecord>>> fetchUserErrorRecords(String token,String uid) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getUserErrorRecords(token,uid);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel; no state specific to this model is released here.
        super.onDestroy();
    }

}
