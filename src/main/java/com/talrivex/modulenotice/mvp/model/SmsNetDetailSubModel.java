/*
 * Fetches the status of one network SMS by passing language, id and flag unchanged, in that order,
 * to getSendMessageStatus. The returned Observable runs the request only when subscribed and
 * yields a single SmsNetStauteInfo wrapped in BaseResponse. No state is kept between calls.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SmsNetStatusModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetStauteInfo;

public class SmsNetDetailSubModel extends BaseModel implements SmsNetStatusModel {

	Gson gson;

	Application application;

	public SmsNetDetailSubModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<BaseResponse<SmsNetStauteInfo>> fetchSmsStatus(String language, String id, int flag) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendMessageStatus(language, id, flag);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
