/*
 * Model contract that mixes parameter styles. cancelMeeting takes an Object-valued map; sendSms
 * takes a phone, a name, a template type and a string map; queryMeetingDetail takes a token and a
 * JSON string. Each result arrives wrapped in BaseResponse inside an Observable.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;

public interface MeetingDetailModel extends IModel {
	Observable<BaseResponse<Boolean>> cancelMeeting(Map<String, Object> params);

	Observable<BaseResponse<SmsNetStauteInfo>> sendSms(String phone, String turn_name, int templateType, Map<String, String> params);

	Observable<BaseResponse<MeetingDetailInfo>> queryMeetingDetail(String token, String jsonStr);

	/**
	 * Takes the QR code value as its code.
	 */
	Observable<BaseResponse<String>> queryCode(String code);
}
