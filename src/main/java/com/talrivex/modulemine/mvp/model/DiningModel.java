/*
 * Read-only dining record model with one call that forwards the caller's map to
 * MineApiService.getDiningConsumptions and returns its Observable unchanged; the gson and
 * application fields are not read anywhere in this class.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.DiningRecordListModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public class DiningModel extends BaseModel implements DiningRecordListModel {

    Gson gson;
    Application application;

    public DiningModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<DiningConsumeRecord>>> getDiningRecordList(Map<String, String> params) {
        // Hits the same endpoint as DiningConsumeRecordAllModel.getDiningRecords, with the map
        // passed through as is.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getDiningConsumptions(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
