/*
 * Fetches the meeting time list as a raw OkHttp ResponseBody rather than a parsed BaseResponse, so
 * callers must read and parse the body themselves.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;
import com.talrivex.modulemeeting.contract.DownloadModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class SelectMeetingRoomSubModel extends BaseModel implements DownloadModel {

    Gson gson;
    Application application;

    public SelectMeetingRoomSubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getMeetingTimeList(Map<String, String> map) {
        // With ResponseBody as the type, Retrofit hands over the unconverted body; whoever reads
        // it is responsible for closing it.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingTimeList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
