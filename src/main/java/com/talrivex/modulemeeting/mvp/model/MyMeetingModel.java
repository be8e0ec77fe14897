/*
 * Offers three MeetingApi calls that each take a parameter map. queryMeetingInfo loads MeetingInfo
 * through getMyMeetingList, cancelMeeting goes to countermandMeeting, and deleteMeeting goes to
 * deleteMeeting. Each returns the service Observable unchanged, with the service fetched anew from
 * the repository manager.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import com.talrivex.modulemeeting.contract.MeetingInfoModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MyMeetingModel extends BaseModel implements MeetingInfoModel {

    Gson gson;
    Application application;

    public MyMeetingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<MeetingInfo>> queryMeetingInfo(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMyMeetingList(map);
    }

    @Override
    public Observable<BaseResponse> cancelMeeting(Map<String, String> map) {
        // cancelMeeting and deleteMeeting reply with a raw BaseResponse, so only its status fields
        // are typed for callers.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).countermandMeeting(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse> deleteMeeting(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).deleteMeeting(map);
    }
}
