/*
 * Cancels a leave record by id through AttendanceApi.cancelQingjia and returns the Retrofit
 * observable untouched. It keeps no state beyond its injected fields.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.RecordCancelModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class QingjiaListSubModel extends BaseModel implements RecordCancelModel {
    Gson gson;
    Application application;

    public QingjiaListSubModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<Object>> deleteRecord(long id) {
        // The id is passed as given, with no check here for zero or negative values.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).cancelQingjia(id);
    }
}
