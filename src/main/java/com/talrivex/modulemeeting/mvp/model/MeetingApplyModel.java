/*
 * Model for meeting applications. Each method passes its parameter map to one MeetingApi call and
 * returns that call's observable without transformation. It covers meeting lists, attendance
 * devices, time slots, time and participant checks, and meeting edits.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.AttendModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

import okhttp3.ResponseBody;

public class MeetingApplyModel extends BaseModel implements AttendModel {
    Gson gson;
    Application application;

    public MeetingApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Meeting lists come from MeetingApi.getRegionList.
     */
    @Override
    public Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getRegionList(params);
    }

    @Override
    public Observable<BaseResponse<List<AttentDevice>>> queryAttendDevices(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingDevices(params);
    }

    /**
     * Returns the raw ResponseBody, so the caller must parse the time list itself.
     */
    @Override
    public Observable<ResponseBody> getMeetingTimeList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingTimeList(params);
    }

    /**
     * The time check, the edit and the participant check return a BaseResponse with no declared
     * result type.
     */
    @Override
    public Observable<BaseResponse> checkMeetingTime(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).checkMeetingTime(params);
    }

    @Override
    public Observable<BaseResponse> editMeeting(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).editMeeting(params);
    }

    @Override
    public Observable<BaseResponse> checkParticipants(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).checkParticipants(params);
    }

    /**
     * Adds nothing to BaseModel's teardown, and the gson and application fields are not touched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
