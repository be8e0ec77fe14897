/*
 * Report-result data source that returns ApiService.getExperienceReportInfo unchanged; its
 * injected gson and application fields are never read here.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.zwtcontacts.contract.ReportResultContract;
import com.talrivex.zwtcontacts.mvp.model.config.api.ApiService;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;

public class ReportResultModel extends BaseModel implements ReportResultContract.Model {
    Gson gson;
    Application application;

    public ReportResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<ReportInfo>> loadReportInfo(Map<String, String> m) {
        // This is the same endpoint ReportFillModel.loadReportItems calls, but here the ReportInfo
        // response passes through without being flattened into rows.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getExperienceReportInfo(m);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
