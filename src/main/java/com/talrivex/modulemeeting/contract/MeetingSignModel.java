package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public interface MeetingSignModel extends IModel {
	/**
	 * Returns the sign list for the given page, meetingId, type and extra parameters.
	 */
	Observable<BaseResponse<List<MeetingSign>>> queryMeetingSigns(String page, String meetingId, String type, Map<String, String> paramMap);
}
