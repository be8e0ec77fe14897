/*
 * Forwards two notice-count requests to NoticeApi. fetchNoticeCount calls setALLRead with no
 * arguments, and fetchNoticeCountList passes module and mark to getGovMessageCount, which returns
 * a list of maps. Neither method does any local work.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeCountModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class ReceiveSmsNetModel extends BaseModel implements NoticeCountModel {

    @Inject
    public ReceiveSmsNetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Override
    public Observable<BaseResponse> fetchNoticeCount() {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).setALLRead();
    }

    @Override
    public Observable<BaseResponse<List<Map<String, Object>>>> fetchNoticeCountList(String module, String mark) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getGovMessageCount(module, mark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
