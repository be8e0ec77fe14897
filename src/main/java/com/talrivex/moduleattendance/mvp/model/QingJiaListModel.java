package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.PhotoModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

/**
 * Model for the leave list's total URL request through AttendanceApi. It holds no state of its own.
 */
public class QingJiaListModel extends BaseModel implements PhotoModel {
    Gson gson;
    Application application;

    public QingJiaListModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<String>> getTotalUrl(String govId) {
        // The same string is passed as both arguments of getTotalUrl.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getTotalUrl(govId, govId);
    }

}
