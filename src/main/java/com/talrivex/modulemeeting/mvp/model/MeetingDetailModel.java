/*
 * Model for meeting details. Each method forwards its request to a single MeetingApi call and
 * returns that observable unchanged. It covers detail lookup, SMS sending, QR code lookup and
 * meeting cancellation.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.meeting.bean.MeetingDetailInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;

public class MeetingDetailModel extends BaseModel implements com.talrivex.modulemeeting.contract.MeetingDetailModel {
    Gson gson;
    Application application;

    public MeetingDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The token and the JSON query go to the API as two separate arguments, not as a map.
     */
    @Override
    public Observable<BaseResponse<MeetingDetailInfo>> queryMeetingDetail(String token, String jsonStr) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getMeetingDetail(token, jsonStr);
    }

    /**
     * Forwards networkNo, phones, invalidTime and the extra params to
     * MeetingApi.getSendMessageInfo in that same order.
     */
    @Override
    public Observable<BaseResponse<SmsNetStauteInfo>> sendSms(String networkNo, String phones, int invalidTime, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).getSendMessageInfo(networkNo, phones, invalidTime, params);
    }

    /**
     * Passes the code to MeetingApi.downloadQrCode and returns its String result.
     */
    @Override
    public Observable<BaseResponse<String>> queryCode(String code) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).downloadQrCode(code);
    }

    /**
     * Unlike the other calls, this takes an Object-valued map and yields a Boolean result.
     */
    @Override
    public Observable<BaseResponse<Boolean>> cancelMeeting(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class).cancelMeeting(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
