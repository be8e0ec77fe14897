/*
 * Loads the list of MeetingRoomInfo rooms for the RoomListModel contract by forwarding the
 * caller's map to MeetingApi.getMeetingRoomList. The Observable comes back without mapping or
 * status checks, and the class keeps no state between calls.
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
import com.talrivex.modulemeeting.contract.RoomListModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class SelectMeetingRoomModel extends BaseModel implements RoomListModel {

    Gson gson;
    Application application;

    public SelectMeetingRoomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MeetingRoomInfo>>> queryMeetingRooms(Map<String, String> map) {
        // The Retrofit service is looked up from the repository manager on every call; the map's
        // keys alone decide which rooms the request asks for.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingRoomList(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
