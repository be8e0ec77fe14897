/*
 * Lists, cancels and deletes network SMS records by handing the arguments to NoticeApi. Each
 * method returns the request Observable unsubscribed, and no reply is transformed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SmsNetListModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;

public class SmsNetRecordModel extends BaseModel implements SmsNetListModel {

	Gson gson;

	Application application;

	public SmsNetRecordModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * language fills both the second and the fourth argument of getSendMessageList, while date
	 * sits third.
	 */
	@Override
	public Observable<BaseResponse<List<SmsNetInfo>>> fetchSmsNetList(String keyword, String language, String date) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendMessageList(keyword, language, date, language);
	}

	/**
	 * The request made here is cancelSendMessage with the given id.
	 */
	@Override
	public Observable<BaseResponse> markSmsRead(String id) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).cancelSendMessage(id);
	}

	@Override
	public Observable<BaseResponse> deleteSmsNet(String id) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).deleteSendSms(id);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
