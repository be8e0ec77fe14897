/*
 * Data source for vehicle-use approvals. getCarApprovals obtains the AttendanceApi Retrofit
 * service through the repository manager and returns its audit-list Observable for one govId
 * unchanged. onDestroy only defers to BaseModel, and the request is sent only when the caller
 * subscribes.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.CarApprovalModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.CarApproval;

public class ApplyUseCarModel extends BaseModel implements CarApprovalModel {
    Application application;
    Gson gson;

    public ApplyUseCarModel(com.jess.arms.integration.IRepositoryManager aReappLifecycles) {
        super(aReappLifecycles);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<CarApproval>>> getCarApprovals(String govId) {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getAuditList(govId);
    }
}
