/*
 * Wraps AttendanceApi for leave details. One call fetches a QingjiaUserInfo list for a govId and
 * leaveId, and another submits an approval map. Both return the Retrofit observables directly, so
 * threading and error handling are left to the subscriber.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.QingjiaInfoModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.QingjiaUserInfo;

public class QingjiaDetailModel extends BaseModel implements QingjiaInfoModel {
    Gson gson;
    Application application;

    public QingjiaDetailModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<QingjiaUserInfo>>> getUserInfoList(String govId, String leaveId) {
        // govId and leaveId are passed through exactly as given.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getLeaveConfigsMultilevel(govId, leaveId);
    }

    @Override
    public Observable<BaseResponse> submitApproval(Map<String, Object> map) {
        // The map goes to submitShenPiQingjia unchanged, and its keys and values are whatever the
        // caller built.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).submitShenPiQingjia(map);
    }

}
