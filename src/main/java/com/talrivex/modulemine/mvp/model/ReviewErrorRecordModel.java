/*
 * Serves the UserErrorModel contract by fetching error records for a token and user id.
 * getUserErrorRecords obtains MineApiService from the repository manager and returns its
 * getManagerErrorRecords call unchanged, so the subscriber controls threading and error handling.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.UserErrorModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public class ReviewErrorRecordModel extends BaseModel implements UserErrorModel {

    /**
     * Package-visible so that a same-package injector can assign these fields.
     */
    Gson gson;
    Application application;

    public ReviewErrorRecordModel(IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public Observable<BaseResponse<List<UserErrorRecord>>> getUserErrorRecords(String token,String uid) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getManagerErrorRecords(token,uid);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel; this model holds no resources of its own to release.
        super.onDestroy();
    }

}
