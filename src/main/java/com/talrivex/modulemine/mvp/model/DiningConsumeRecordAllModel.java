/*
 * Dining consumption record model: it fetches records and deletes one by forwarding the caller's
 * string map to MineApiService, obtained from the repository manager per call, and returns the
 * Retrofit Observable without changing the request or the response.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.DiningRecordModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;

public class DiningConsumeRecordAllModel extends BaseModel implements DiningRecordModel {

    Gson gson;
    Application application;

    public DiningConsumeRecordAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<DiningConsumeRecord>>> getDiningRecords(Map<String, String> map) {
        // Same getDiningConsumptions endpoint that DiningModel.getDiningRecordList uses.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getDiningConsumptions(map);
    }

    @Override
    public Observable<BaseResponse<String>> deleteDiningRecord(Map<String, String> map) {
        // Deletion reports a string result; the map is passed as given.
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteDiningConsumption(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
