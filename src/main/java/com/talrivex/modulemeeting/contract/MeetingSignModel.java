package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingSign;

public interface MeetingSignModel extends IModel {
	/**
	 * Returns the sign list for the given meeting code, sno, signType and extra parameters.
	 */
	Observable<BaseResponse<List<MeetingSign>>> queryMeetingSigns(String meetingCode, String sno, String signType, Map<String, String> paramMap);
}
