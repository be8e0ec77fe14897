/*
 * Forwards SMS-related calls to NoticeApi without transforming them. The calls are checkBlackWord
 * for a given value, sending a message map, reading a sign record for a file, and pushing a
 * meeting notice map. Each method returns the request Observable, which runs when subscribed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeDetailModel2;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class SendSmsInternetModel extends BaseModel implements NoticeDetailModel2 {

    Gson gson;

    Application application;

    public SendSmsInternetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * apikey is not used; only the value named noticeId is sent to checkBlackWord.
     */
    @Override
    public Observable<BaseResponse> fetchNoticeDetail(String apikey, String noticeId) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).checkBlackWord(noticeId);
    }


    @Override
    public Observable<BaseResponse> submitNotice(Map<String, String> noticeInfo) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).sendMessage(noticeInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * fileId and type are passed in that order to getSign, and the result arrives as a map.
     */
    @Override
    public Observable<BaseResponse<Map<String, Object>>> fetchNoticeStats(String fileId, String type) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSign(fileId, type);
    }

    @Override
    public Observable<BaseResponse> saveNotice(Map<String, String> noticeInfo) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).pushMeetingNotice(noticeInfo);
    }
}
