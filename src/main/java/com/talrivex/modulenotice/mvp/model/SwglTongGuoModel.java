/*
 * Downloads a notice file and submits a form through NoticeApi services taken from BaseModel's
 * repository manager. submitDownloadForm can chain two requests. It first uploads a local file. It
 * then stores the upload's result as the Signature entry of the form parameters and posts the form
 * to the given url.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeDownloadModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SwglTongGuoModel extends BaseModel implements NoticeDownloadModel {

    Gson gson;
    Application application;

    public SwglTongGuoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<ResponseBody> downloadNoticeFile(String payload, String url) {
        // The payload and url are passed unchanged, and the raw ResponseBody is handed back to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).canMultipleNextApprove(payload, url);
    }


    @Override
    public Observable<BaseResponse> submitDownloadForm(Map<String, Object> params, String filePath, String url) {
        // A null or empty path skips the upload entirely and posts params as given, with no
        // Signature entry added.
        if (TextUtils.isEmpty(filePath)) return mRepositoryManager.obtainRetrofitService(NoticeApi.class).forwardMapToUrl(url, params);
        File file=new File(filePath);
        RequestBody fileRequest = RequestBody.create(MediaType.parse("Auto"),file);
        // The part is sent under the form field name "file" and carries the file's own name; for
        // example, "/x/a.pdf" is sent as "a.pdf".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",file.getName(), fileRequest);
        // Upload the file first, then submit the form with the returned signature
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(filePart).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse<String> response) throws Exception {
                // An upload whose response is not a success still leads to the form post, with an
                // empty Signature. If the upload Observable emits an error, this function never
                // runs and the error reaches the subscriber.
                String signature = response.isSuccess() ? response.getResult() : "";
                // This writes into the caller's map, so the Signature entry stays in it after the
                // call.
                params.put("Signature", signature);
                return mRepositoryManager.obtainRetrofitService(NoticeApi.class).forwardMapToUrl(url, params);
            }
        });
    }

}
