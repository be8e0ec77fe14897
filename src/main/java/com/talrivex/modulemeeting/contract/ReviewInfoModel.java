package com.talrivex.modulemeeting.contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;

public interface ReviewInfoModel extends IModel {
	Observable<BaseResponse> submitReview(Map<String, String> param);

	/**
	 * Looks up the detail by meeting code and account.
	 */
	Observable<BaseResponse<MeetingDetailInfo>> queryReviewDetail(String meetingCode, String account);

	/**
	 * The argument s comes first and meetingCode second, so keep that order when calling.
	 */
	Observable<BaseResponse<List<MeetingReviewInfo>>> queryReviews(String s, String meetingCode);
}
