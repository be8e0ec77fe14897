/*
 * Model contract whose calls take a string map and return Observables of BaseResponse.
 * fetchResultMap also takes a list of strings and yields a string map. deleteMeetingRoom returns
 * an untyped BaseResponse, so its payload is not read through a type.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public interface MeetingRoomModel extends IModel {
	Observable<BaseResponse<Map<String, String>>> fetchResultMap(Map<String, String> result, List<String> strList);

	Observable<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>> queryEquipments(Map<String, String> result);

	Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> result);

	Observable<BaseResponse> deleteMeetingRoom(Map<String, String> result);
}
