/*
 * Commits an edit through commitZhiBanBiao and then reloads a ZhiBanBiaoNew list within one chain.
 * The commit runs first, and its reply decides inside flatMap whether
 * getWorkSchedulingWorkDayList_New is called with type, govId, page and month. Either way, the
 * caller receives a single new BaseResponse.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.ZhiBanModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.attendance.bean.ZhiBanBiaoNew;

public class ZhiBanBiaoEditModel extends BaseModel implements ZhiBanModel {
    Gson gson;
    Application application;

    public ZhiBanBiaoEditModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * type, govId, month and page are final because the flatMap function reads them. map is used
     * only for the commit.
     */
    @Override
    public Observable<BaseResponse<List<ZhiBanBiaoNew>>> getZhiBanBiaoNewList(Map<String, Object> map, final String type,
                                                                              final String govId, final String month, final int page) {
        // The edit response gates the reload. If the edit fails, its success flag and message are
        // returned and the reload is skipped; otherwise the caller sees what the reload returns.
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).commitZhiBanBiao(map).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<ZhiBanBiaoNew>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<ZhiBanBiaoNew>>> apply(@NonNull BaseResponse<String> baseResponse) throws Exception {
                BaseResponse<List<ZhiBanBiaoNew>> response = new BaseResponse<>();
                if (!baseResponse.isSuccess()) {
                    response.setSuccess(false);
                    response.setMsg(baseResponse.getMsg());
                    return Observable.fromArray(response);
                }
                // Note the argument order: page comes before month here, unlike in this method's
                // own parameters. blockingFirst waits on the current thread for the reload.
                BaseResponse<List<ZhiBanBiaoNew>> serverResponse = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getWorkSchedulingWorkDayList_New(type, govId, page, month).blockingFirst();
                // On a failed reload the result stays unset while the success flag and message are
                // still copied, so callers must check isSuccess before reading the list.
                if (serverResponse.isSuccess()) {
                    response.setResult(serverResponse.getResult());
                }
                response.setSuccess(serverResponse.isSuccess());
                response.setMsg(serverResponse.getMsg());

                return Observable.fromArray(response);
            }
        });
    }
}
