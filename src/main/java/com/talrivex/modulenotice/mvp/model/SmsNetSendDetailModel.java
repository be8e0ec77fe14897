/*
 * Sends one cancel request through NoticeApi.cancelSendMessage and returns its Observable, which
 * runs only when subscribed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeStatusModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class SmsNetSendDetailModel extends BaseModel implements NoticeStatusModel {

	Gson gson;

	Application application;

	public SmsNetSendDetailModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The argument named language is sent unchanged as the only argument of cancelSendMessage;
	 * SmsNetRecordModel sends an id to the same call.
	 */
	@Override
	public Observable<BaseResponse> updateNoticeStatus(String language) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).cancelSendMessage(language);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
