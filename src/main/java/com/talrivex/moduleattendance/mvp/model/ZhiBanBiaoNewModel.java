/*
 * Saves a new ZhiBanBiaoAdd entry and, on success, reloads that entry's month as a ZhiBanBiao list
 * in the same chain. workSchedulingAdd_New runs first. flatMap turns its reply into one new
 * BaseResponse that carries either the add's failure and message or the reload's result and
 * success flag.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.ZhiBanSaveModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiao;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoAdd;

public class ZhiBanBiaoNewModel extends BaseModel implements ZhiBanSaveModel {
    Gson gson;
    Application application;

    public ZhiBanBiaoNewModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<ZhiBanBiao>>> saveZhiBanBiao(final ZhiBanBiaoAdd zhiBanBiao) {
        // The add response triggers the reload only when it reports success; otherwise its
        // failure and message are passed on.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).workSchedulingAdd_New(zhiBanBiao).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<ZhiBanBiao>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<ZhiBanBiao>>> apply(@NonNull BaseResponse<String> baseResponse) throws Exception {
                BaseResponse<List<ZhiBanBiao>> response = new BaseResponse<>();
                // A failed add returns at once, so no reload request is made.
                if (!baseResponse.isSuccess()) {
                    response.setSuccess(false);
                    response.setMsg(baseResponse.getMsg());
                    return Observable.fromArray(response);
                }
                // Reload the month of the saved entry
                BaseResponse<List<ZhiBanBiao>> serverResponse = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getWorkSchedulingWorkDayList("4", zhiBanBiao.getGovid()+"", 0, zhiBanBiao.getWorkday().substring(0, 7)).blockingFirst();
                if (serverResponse.isSuccess()) {
                    response.setResult(serverResponse.getResult());
                }
                // Only the success flag is copied from the reload, so the message keeps whatever a
                // fresh BaseResponse holds.
                response.setSuccess(serverResponse.isSuccess());

                return Observable.fromArray(response);
            }
        });
    }
}
