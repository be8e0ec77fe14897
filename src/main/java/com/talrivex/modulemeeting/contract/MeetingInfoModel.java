package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;

public interface MeetingInfoModel extends IModel {
	Observable<BaseResponse<MeetingInfo>> queryMeetingInfo(Map<String, String> resultMap);

	/**
	 * Cancel and delete return a raw BaseResponse. Only the query carries a typed body.
	 */
	Observable<BaseResponse> cancelMeeting(Map<String, String> resultMap);

	Observable<BaseResponse> deleteMeeting(Map<String, String> resultMap);
}
