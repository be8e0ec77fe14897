/*
 * Sends an opinion or feedback form, and can first upload an image and add the upload result to
 * that form. Both methods take the same path. With no image path, the form map goes straight to
 * its endpoint. Otherwise the file is uploaded as a multipart part named file, the upload's result
 * string is put into the same map under signature, and then the form request is made. flatMap
 * chains the two requests, so the form is sent only after the upload response arrives. An upload
 * that fails with an error ends the chain before any form request is made.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeFlagModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GwdbTongGuoModel extends BaseModel implements NoticeFlagModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public GwdbTongGuoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse> submitFlag(Map<String, Object> params, String imagePath) {
        // A null or empty path skips the upload, and the map is sent as given with no signature
        // key added.
        if (TextUtils.isEmpty(imagePath)) {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitPaperOpinion(params);
        }
        File file = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The caller's params map is changed in place. Putting signature into it means a map
        // reused across calls keeps the value from the previous call.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(part).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse<String> response) throws Exception {
                // An upload response that reports failure still leads to the form request, with
                // signature set to an empty string instead of the upload result.
                String signature = "";
                if (response.isSuccess()) {
                    signature = response.getResult();
                }
                params.put("signature", signature);
                return mRepositoryManager.obtainRetrofitService(NoticeApi.class).submitPaperOpinion(params);
            }
        });
    }

    @Override
    public Observable<BaseResponse> queryFlag(Map<String, Object> params, String imagePath) {
        // Follows the same two-step flow as submitFlag, but both branches send the form to
        // savePaperFeedback.
        if (TextUtils.isEmpty(imagePath)) {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).savePaperFeedback(params);
        }
        File file = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(part).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(BaseResponse<String> response) throws Exception {
                String signature = "";
                if (response.isSuccess()) {
                    signature = response.getResult();
                }
                // As in submitFlag, signature is written into the caller's map before the feedback
                // request uses that map.
                params.put("signature", signature);
                return mRepositoryManager.obtainRetrofitService(NoticeApi.class).savePaperFeedback(params);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
