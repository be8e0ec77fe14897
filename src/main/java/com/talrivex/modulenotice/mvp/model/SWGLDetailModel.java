/*
 * Wraps the document endpoints of NoticeApi as RxJava Observables for a presenter. It covers
 * detail lookup, update, delete, save, flow submission, action submission and attachment download.
 * Each method gets the Retrofit service through the repository manager inherited from BaseModel
 * and returns the request Observable without subscribing, so nothing is sent until a caller
 * subscribes. Two paths chain work with flatMap. Saving with a file uploads the file first and
 * puts the upload result into the save parameters. Downloading writes the response body into the
 * image directory and reports the outcome in a BaseResponse built locally.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.SwglDetailModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.SwglDetailInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SWGLDetailModel extends BaseModel implements SwglDetailModel {

	Gson gson;

	Application application;

	public SWGLDetailModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * Category 1 loads a sent document, 2 a petition, and any other value a received one. The
	 * second argument is always empty here.
	 */
	@Override
	public Observable<BaseResponse<SwglDetailInfo>> fetchSwglDetailById(String id, int category) {
		if (category == 1) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSendDetail(id, "");
		} else if (category == 2) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getPetitionDetail(id, "");
		} else {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getSwglDetail(id, "");
		}
	}

	/**
	 * The caller supplies both the endpoint and the body map; nothing is added, and both go
	 * straight to postMapToUrl.
	 */
	@Override
	public Observable<BaseResponse> updateSwgl(Map<String, Object> params, String url) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).postMapToUrl(url, params);
	}

	/**
	 * Sends id to the caller-supplied url through getUrlById, so what this request acts on depends
	 * wholly on that url.
	 */
	@Override
	public Observable<BaseResponse> deleteSwgl(String id, String url) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).getUrlById(url, id);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * With no file path the params go out as they are in one request. Otherwise two requests run
	 * in sequence, and the save starts only after the upload emits.
	 */
	@Override
	public Observable<BaseResponse> saveSwgl(final Map<String, Object> params, String filePath, final String url) {

		// TextUtils.isEmpty treats null and "" alike, so both skip the upload.
		if (TextUtils.isEmpty(filePath)) {
			return mRepositoryManager.obtainRetrofitService(NoticeApi.class).deliverMapToUrl(url, params);
		}

		// The file becomes a multipart part under the form field name "file", with the file's own
		// name as its filename.
		File file = new File(filePath);
		RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

		// Upload the file first, then save with the upload result as the signature
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(body).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
			@Override
			public ObservableSource<BaseResponse> apply(BaseResponse<String> stringBaseResponse) throws Exception {
				// A failed upload does not stop the save; Signature is then sent as an empty
				// string. For example, an upload succeeding with result R adds Signature=R to
				// params, while an upload reporting failure adds Signature="".
				String signature = "";
				if (stringBaseResponse.isSuccess()) {
					signature = stringBaseResponse.getResult();
				}
				// The put writes into the caller's map, so the Signature key stays there after the
				// call and replaces any earlier value under that key.
				params.put("Signature", signature);

				return mRepositoryManager.obtainRetrofitService(NoticeApi.class).deliverMapToUrl(url, params);
			}
		});
	}

	@Override
	public Observable<BaseResponse> submitSwglFlow(List<Map<String, Object>> params, String url) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).postMapListToUrl(url, params);
	}

	@Override
	public Observable<BaseResponse> submitSwglAction(int action, String url, String opinion) {
		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).transmitInfo(opinion, "" + action, url, "");
	}

	/**
	 * Downloads the file at filePathUrl and stores it locally. On success the emitted BaseResponse
	 * has success set to true and the saved path in msg. Otherwise msg holds a failure message and
	 * success is never set to true here.
	 */
	@Override
	public Observable<BaseResponse> fetchSwglDetail(final String filePathUrl) {

		return mRepositoryManager.obtainRetrofitService(NoticeApi.class).downloadFile(filePathUrl).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
			@Override
			public ObservableSource<BaseResponse> apply(ResponseBody respBody) throws Exception {
				BaseResponse actionResult = new BaseResponse();
				// A null body gives a separate download-failure message, and nothing is written.
				if (respBody != null) {

					String filePath = null;

					// Store the file in the image directory under the last path segment of the URL
					if (FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
						// The file name is everything from the last slash, the slash included,
						// appended to the image directory; for example ".../files/a.pdf" gives
						// getImageDir() + "/a.pdf". A URL with no slash, or a directory that
						// cannot be created, leaves filePath null.
						int i = filePathUrl.lastIndexOf('/');
						if (i != -1) {
							filePath = ZwtUtils.getImageDir() + filePathUrl.substring(i);
						}
					}

					// With no target path the body is closed here, because it will not be read.
					if (TextUtils.isEmpty(filePath)) {
						respBody.close();
						actionResult.setMsg("保存失败");
					} else if (!FileIOUtils.writeFileFromIS(filePath, respBody.byteStream())) {
						// Reached when writeFileFromIS reports that writing the body stream to
						// filePath failed; the message is the same as for a missing path.
						actionResult.setMsg("保存失败");
					} else {
						// On success msg carries the local file path rather than a message, so
						// callers read the saved path from msg.
						actionResult.setMsg(filePath);
						actionResult.setSuccess(true);
					}
				} else {
					actionResult.setMsg("下载失败");
				}

				// Emits exactly one result and then completes, whichever branch was taken.
				return Observable.fromArray(actionResult);
			}
		});
	}
}
