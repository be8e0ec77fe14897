/*
 * Single query from a string parameter map to a BaseResponse carrying a list of MeetingRoomInfo.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public interface RoomListModel extends IModel {
	Observable<BaseResponse<List<MeetingRoomInfo>>> queryMeetingRooms(Map<String, String> param);
}
