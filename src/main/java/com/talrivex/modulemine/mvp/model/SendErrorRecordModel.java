/*
 * Serves the UserErrorListModel contract by fetching a user's error records.
 * getUserErrorRecordList obtains MineApiService from the repository manager and returns its
 * getUserErrorRecords call as is, leaving scheduling and error handling to the subscriber.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.UserErrorListModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;

public class SendErrorRecordModel extends BaseModel implements UserErrorListModel {

    /**
     * Package-visible so that a same-package injector can assign these fields.
     */
    Gson gson;
    Application application;

    public SendErrorRecordModel(IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }

    @Override
    public Observable<BaseResponse<List<UserErrorRecord>>> getUserErrorRecordList(String token,String uid) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getUserErrorRecords(token,uid);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel, since this class holds no resources of its own to release.
        super.onDestroy();
    }

}
