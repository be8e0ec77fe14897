/*
 * Saves an instruction change by sending the given string map to one of two NoticeApi endpoints,
 * chosen by type. It returns the request Observable, whose result is a string.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeCollectModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

public class SwglDetailSubModel extends BaseModel implements NoticeCollectModel {

	Gson gson;

	Application application;

	public SwglDetailSubModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Type 2 changes a sent document's instruction. Type 1 and any other value a received one, so an
	 * unknown type still sends a request.
	 */
	@Override
	public Observable<BaseResponse<String>> collectNotice(Map<String, String> params, int type) {
        // The type == 1 branch and the final else make the identical call, so only 2 takes a
        // different path. For example, type 0 sends params to saveReceiveInstructionChange. Any
        // change to the received path must be made in both branches.
        if (type == 1) {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).saveReceiveInstructionChange(params);
        } else if (type == 2) {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).saveSendInstructionChange(params);
        }else {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).saveReceiveInstructionChange(params);
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
