/*
 * Returns MeetingSign records by forwarding a page, meeting id, type and extra parameter map to
 * MeetingApi.getMeetingSignList. Nothing is converted here, so paging and filtering depend on
 * those arguments alone. The class keeps nothing between calls.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;
import com.talrivex.modulemeeting.contract.MeetingSignModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MeetingSignListSubModel extends BaseModel implements MeetingSignModel {

    Gson gson;
    Application application;

    public MeetingSignListSubModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingSign>>> queryMeetingSigns(String page, String meetingId, String type, Map<String, String> map) {
        // The three strings go through positionally in the order received, so mixing up page,
        // meetingId and type changes the request.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingSignList(page, meetingId, type, map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
