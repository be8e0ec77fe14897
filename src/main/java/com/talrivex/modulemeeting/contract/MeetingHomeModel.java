/*
 * Model contract of six reads, each an RxJava Observable wrapping the server's BaseResponse
 * envelope, so a presenter can subscribe and choose threads itself. queryScanFace is the only one
 * returning an untyped BaseResponse, leaving its payload for the caller to read. queryMap yields a
 * flat string-to-string map, and queryMeetingItems yields multi-type list items.
 */
package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingHomeLostBean;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingMultipleItem;

public interface MeetingHomeModel extends IModel {
	/**
	 * All queries here take string maps except queryScanFace, which takes only a govId.
	 */
	Observable<BaseResponse<List<MeetingMultipleItem>>> queryMeetingItems(Map<String, String> param);

	Observable<BaseResponse<MeetingHomeLostBean>> queryHomeLost(Map<String, String> map);

	Observable<BaseResponse<MeetingInfo>> queryMeetingInfo(Map<String, String> paramMap);

	Observable<BaseResponse<List<MeetingBean>>> queryMeetingList(Map<String, String> map);

	Observable<BaseResponse> queryScanFace(String govId);

	Observable<BaseResponse<Map<String, String>>> queryMap(Map<String, String> map);
}
