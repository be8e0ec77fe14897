/*
 * Loads a filtered document list for one of three categories. Each typed reply is turned into one
 * BaseResponse whose rows are a List<Object>, so a caller can handle sent, petition and received
 * lists through a single type. Each branch makes one request with the same three filters and an
 * empty fourth argument. It then flatMaps the reply into a new response that copies the success
 * flag, code, message and total. Rows are copied only when the reply reports success.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SwglListFetchModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.CwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.FwglInfo;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglInfo;

public class SWGLListSubModel extends BaseModel implements SwglListFetchModel {

	Gson gson;

	Application application;

	public SWGLListSubModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * category 1 selects sent documents, 2 petitions, and any other value received documents.
	 */
	@Override
	public Observable<BaseResponse<List<Object>>> fetchSwglListPage(String categoryTypeId, String timeRange, String keyword, int category) {

		if (category == 1) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendDocumentList(categoryTypeId, timeRange, keyword, "").flatMap(new Function<BaseResponse<List<FwglInfo>>, ObservableSource<BaseResponse<List<Object>>>>() {
				@Override
				public ObservableSource<BaseResponse<List<Object>>> apply(BaseResponse<List<FwglInfo>> basePageResponse) throws Exception {
					List<Object> dataList = new ArrayList<>();
					// The response is built as a raw BaseResponse and handed back through an
					// unchecked conversion, so the compiler does not check the row type.
					BaseResponse baseResponse = new BaseResponse();
					baseResponse.setSuccess(basePageResponse.isSuccess());
					baseResponse.setCode(basePageResponse.getCode());
					baseResponse.setMsg(basePageResponse.getMsg());
					// On failure the rows given are an empty list rather than the server's rows,
					// and the total is copied whether or not the reply succeeded.
					baseResponse.setRows(dataList);
					baseResponse.setTotal(basePageResponse.getTotal());
					if (basePageResponse.isSuccess()) {
						// addAll needs a non-null row list, so a successful reply is expected to
						// carry its rows.
						dataList.addAll(basePageResponse.getRows());
					}
					return Observable.fromArray(baseResponse);
				}
			});
		} else if (category == 2) {
			// Same conversion as the sent branch, applied to petition rows.
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getPetitionList(categoryTypeId, timeRange, keyword, "").flatMap(new Function<BaseResponse<List<CwglInfo>>, ObservableSource<BaseResponse<List<Object>>>>() {
				@Override
				public ObservableSource<BaseResponse<List<Object>>> apply(BaseResponse<List<CwglInfo>> basePageResponse) throws Exception {
					List<Object> dataList = new ArrayList<>();
					BaseResponse baseResponse = new BaseResponse();
					baseResponse.setSuccess(basePageResponse.isSuccess());
					baseResponse.setCode(basePageResponse.getCode());
					baseResponse.setMsg(basePageResponse.getMsg());
					baseResponse.setRows(dataList);
					baseResponse.setTotal(basePageResponse.getTotal());
					if (basePageResponse.isSuccess()) {
						dataList.addAll(basePageResponse.getRows());
					}
					return Observable.fromArray(baseResponse);
				}
			});
		} else {
			// Fallback branch for received rows, with the same conversion, so any unrecognised
			// category lands here.
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getReceiveDocumentList(categoryTypeId, timeRange, keyword, "").flatMap(new Function<BaseResponse<List<SwglInfo>>, ObservableSource<BaseResponse<List<Object>>>>() {
				@Override
				public ObservableSource<BaseResponse<List<Object>>> apply(BaseResponse<List<SwglInfo>> basePageResponse) throws Exception {
					List<Object> dataList = new ArrayList<>();
					BaseResponse baseResponse = new BaseResponse();
					baseResponse.setSuccess(basePageResponse.isSuccess());
					baseResponse.setCode(basePageResponse.getCode());
					baseResponse.setMsg(basePageResponse.getMsg());
					baseResponse.setRows(dataList);
					baseResponse.setTotal(basePageResponse.getTotal());
					if (basePageResponse.isSuccess()) {
						dataList.addAll(basePageResponse.getRows());
					}
					return Observable.fromArray(baseResponse);
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
