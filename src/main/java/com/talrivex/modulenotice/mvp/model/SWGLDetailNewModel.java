/*
 * Exposes a second set of document endpoints as Observables. It covers detail lookup by type,
 * opinion posting and deletion, marking done, approval, submission with an optional file, and
 * collection requests whose paths are built from a base the caller supplies. Every method gets
 * NoticeApi from the repository manager and returns the request Observable unsubscribed. Only
 * submitSwglOpinion chains two requests, uploading the file before submitting. The detail lookups
 * here always pass "1" as the second argument.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SwglActionModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SWGLDetailNewModel extends BaseModel implements SwglActionModel {

	Gson gson;

	Application application;

	public SWGLDetailNewModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Type 1 and any unknown value load a received document, 2 a sent one, and 3 a petition.
	 */
	@Override
	public Observable<BaseResponse<SwglDetailInfo>> fetchSwglById(String id, int type) {
		if (type == 1) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSwglDetail(id, "1");
		} else if (type == 2) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendDetail(id, "1");
		} else if (type == 3) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getPetitionDetail(id, "1");
		} else {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSwglDetail(id, "1");
		}
	}

	/**
	 * The parameter named id is used as the target URL for postMapToUrl, not as a record key.
	 */
	@Override
	public Observable<BaseResponse> updateSwglOpinion(Map<String, Object> params, String id) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).postMapToUrl(id, params);
	}

	@Override
	public Observable<BaseResponse<Map<String, Object>>> querySwglOpinion(String id, Map<String, Object> params) {
		// The request path is id followed by a fixed collection suffix, so id must be the base the
		// suffix is joined to. For example, id "x" gives "x/collection/isCollection#url_ignore".
		// The server's answer arrives as a map.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).postMapToUrlForResult(id + "/collection/isCollection#url_ignore", params);
	}

	@Override
	public Observable<BaseResponse> deleteSwglOpinion(Map<String, Object> params, String id) {
		// Here too id is the URL, sent with the map through dispatchMapToUrl.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).dispatchMapToUrl(id, params);
	}

	@Override
	public Observable<BaseResponse> markSwglDone(String id, String url) {
		// Same shape as a delete by id: id goes to the caller's url through getUrlById.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getUrlById(url, id);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Observable<BaseResponse> submitSwglApprove(int opinionId, String url, String opinion, String remark) {
		// opinionId is turned into a decimal string by concatenation, so 5 becomes "5". remark is
		// passed in the last position, where the other detail model sends an empty string.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).transmitInfo(opinion, "" + opinionId, url, remark);
	}

	@Override
	public Observable<BaseResponse<Map<String, Object>>> fetchSwglInfo(String id, Map<String, Object> map) {
		// Appends the add-collection suffix to id, posts the map, and returns the server's result
		// map.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitMapToUrlForResult(id + "/collection/addCollection#url_ignore", map);
	}

	@Override
	public Observable<BaseResponse> submitSwglOpinion(final String url, String filePath, final Map<String, Object> params) {
		// A null or empty filePath sends params directly with submitMapToUrl; any other value
		// uploads the file first.
		if (TextUtils.isEmpty(filePath)) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitMapToUrl(url, params);
		}

		File file = new File(filePath);
		RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

		// Upload the file first, then submit with the upload result as the signature
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(body).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
			@Override
			public ObservableSource<BaseResponse> apply(BaseResponse<String> stringBaseResponse) throws Exception {
				// An unsuccessful upload still lets the submit go ahead, with Signature set to an
				// empty string. The key is written into the caller's map.
				String signature = "";
				if (stringBaseResponse.isSuccess()) {
					signature = stringBaseResponse.getResult();
				}
				params.put("Signature", signature);

				return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitMapToUrl(url, params);
			}
		});
	}

	@Override
	public Observable<BaseResponse> saveSwglOpinion(String url, Map<String, Object> params) {
		// The base here is the parameter named url; the delete-collection suffix is added before
		// sendMapToUrl.
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).sendMapToUrl(url + "/collection/deleteCollection#url_ignore", params);
	}
}
