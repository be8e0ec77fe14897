/*
 * Wraps the MeetingApi review calls. submitReview posts a map of fields, while queryReviewDetail
 * and queryReviews pass a token and a JSON string. Each returns the service Observable untouched.
 * Nothing is cached, and every call fetches the service anew from the repository manager, so
 * results depend only on the arguments given.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingReviewInfo;
import com.talrivex.modulemeeting.contract.ReviewInfoModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

public class MeetingReviewModel extends BaseModel implements ReviewInfoModel {

    Gson gson;
    /**
     * Package-private for injection; no method in this class reads them.
     */
    Application application;

    public MeetingReviewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitReview(Map<String, String> map) {
        // Raw BaseResponse, so any result comes back untyped and a caller needing it must cast.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).auditMeeting(map);
    }

    @Override
    public Observable<BaseResponse<MeetingDetailInfo>> queryReviewDetail(String token, String jsonStr) {
        // Argument order is kept: token first, then jsonStr. Swapping them changes the request.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingDetail(token, jsonStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<MeetingReviewInfo>>> queryReviews(String token, String jsonStr) {
        // token and jsonStr are passed positionally to getAuditMeetingList, in that order.
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getAuditMeetingList(token, jsonStr);
    }
}
