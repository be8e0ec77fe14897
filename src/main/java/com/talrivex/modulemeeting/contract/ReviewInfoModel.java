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
	 * Looks up the detail by token and JSON query string.
	 */
	Observable<BaseResponse<MeetingDetailInfo>> queryReviewDetail(String token, String jsonStr);

	/**
	 * The token comes first and jsonStr second, so keep that order when calling.
	 */
	Observable<BaseResponse<List<MeetingReviewInfo>>> queryReviews(String token, String jsonStr);
}
