/*
 * Model contract whose calls all take string-to-string parameter maps and return Observables. Five
 * of them wrap results in the BaseResponse envelope. getMeetingTimeList instead returns the raw
 * ResponseBody, so its caller must read and parse the body itself.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.AttentDevice;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;

import okhttp3.ResponseBody;

public interface AttendModel extends IModel {
	Observable<BaseResponse<List<AttentDevice>>> queryAttendDevices(Map<String, String> map);

	Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> map);

	Observable<ResponseBody> getMeetingTimeList(Map<String, String> map);

	/**
	 * checkParticipants, checkMeetingTime and editMeeting all return an untyped BaseResponse.
	 */
	Observable<BaseResponse> checkParticipants(Map<String, String> map);

	Observable<BaseResponse> checkMeetingTime(Map<String, String> map);

	Observable<BaseResponse> editMeeting(Map<String, String> map);
}
