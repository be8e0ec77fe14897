/*
 * Model contract for loading meeting rooms and their equipment. Both calls take a string parameter
 * map and return an observable of a wrapped list of MeetingRoomInfo or of its EquJsonStrBean
 * entries.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingRoomInfo;

public interface EquipmentModel extends IModel {
    Observable<BaseResponse<List<MeetingRoomInfo>>> getMeetingRoomList(Map<String, String> params);

    Observable<BaseResponse<List<MeetingRoomInfo.EquJsonStrBean>>> getEquList(Map<String, String> params);
}
