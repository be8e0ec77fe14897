/*
 * Loads meeting-room data for the EquipmentModel contract. getEquList asks MeetingApi for entries
 * typed as MeetingRoomInfo.EquJsonStrBean, and getMeetingRoomList asks for the rooms. Both forward
 * the parameter map and return the service Observable unchanged.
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
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;
import com.talrivex.modulemeeting.contract.EquipmentModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MeetingRoomModel extends BaseModel implements EquipmentModel {

    Gson gson;
    Application application;

    public MeetingRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>> getEquList(Map<String, String> map) {
        // The map goes through as given, so any filtering depends entirely on the keys the caller
        // puts in it.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getEquipmentList(map);
    }

    @Override
    public Observable<BaseResponse<List<MeetingRoomInfo>>> getMeetingRoomList(Map<String, String> map) {
        // Same getMeetingRoomList endpoint that SelectMeetingRoomModel.queryMeetingRooms calls.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingRoomList(map);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
