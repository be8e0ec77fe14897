/*
 * Two pass-through requests: getRechargeRecords returns the recharge item list for the given
 * parameters, and submitRecharge sends its parameters to deleteRechargeRecord; both responses are
 * returned unchanged.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.RechargeRecordModel2;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;

public class RechargeRecordModel extends BaseModel implements RechargeRecordModel2 {
    @Inject
    Gson gson;
    @Inject
    Application application;

    public RechargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<RechargeItemBean>>> getRechargeRecords(Map<String, String> commandParams) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getRechargeRecords(commandParams);
    }

    @Override
    public Observable<BaseResponse<String>> submitRecharge(Map<String, String> commandParams) {
        // The request made here is deleteRechargeRecord; its BaseResponse<String> is returned
        // without being read.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteRechargeRecord(commandParams);
    }
}
