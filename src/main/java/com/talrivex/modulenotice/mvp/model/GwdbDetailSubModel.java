/*
 * Model whose one call sends a string map to the saveInstructionChange endpoint through NoticeApi
 * and emits a response carrying a string result; onDestroy adds nothing to the base teardown.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeSearchModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class GwdbDetailSubModel extends BaseModel implements NoticeSearchModel {

    Gson gson;
    Application application;

    public GwdbDetailSubModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The params map is passed as is; no keys are added or checked here.
     */
    @Override
    public Observable<BaseResponse<String>> fetchSearchKeys(Map<String, String> params) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                saveInstructionChange(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
