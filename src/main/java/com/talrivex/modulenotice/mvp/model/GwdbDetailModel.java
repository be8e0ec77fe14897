/*
 * Repository-backed model for one document record. It fetches detail by id, saves an opinion map,
 * uploading an attached file first when one is given, and posts a transmit-status update. It also
 * calls the end endpoint for a paper id and creates a transmit record from four values. Each call
 * goes through the NoticeApi service and returns an Observable that runs only when subscribed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.GwdbDetailModel2;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.GwdbDetailInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GwdbDetailModel extends BaseModel implements GwdbDetailModel2 {

    Gson gson;
    Application application;

    public GwdbDetailModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits the detail response returned by getPaperInfo for id.
     */
    @Override
    public Observable<BaseResponse<GwdbDetailInfo>> fetchGwdbDetail(String id) {

        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                getPaperInfo(id);

    }

    /**
     * Without a file path the map goes directly to submitPaperOpinion; otherwise the file is
     * uploaded as the multipart field file, and the opinion is submitted only after that upload
     * responds.
     */
    @Override
    public Observable<BaseResponse> saveGwdb(Map<String, Object> map,String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                    submitPaperOpinion(map);
        } else {
            File file = new File(filePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("Auto"), file);
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(body).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
                @Override
                public ObservableSource<BaseResponse> apply( BaseResponse<String> BaseResponse) throws Exception {
                    String result = "";
                    if (BaseResponse.isSuccess()) {
                        result = BaseResponse.getResult();
                    }
                    // Stores the upload's result under lowercase signature in the caller's map, or
                    // an empty string when the upload reported failure, so the opinion is still
                    // submitted.
                    map.put("signature", result);
                    return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                            submitPaperOpinion(map);
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards params unchanged to updateTransmitStatus.
     */
    @Override
    public Observable<BaseResponse> queryGwdb(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                updateTransmitStatus(params);
    }

    /**
     * Forwards paperId to getPaperEnd and emits its response.
     */
    @Override
    public Observable<BaseResponse> deleteGwdb(String paperId) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                getPaperEnd(paperId);
    }

    /**
     * Builds a fresh map holding the four arguments in parameter order under id, approverId,
     * approverName and govId, then posts it through createTransmitRecord; atId is boxed as an
     * Integer.
     */
    @Override
    public Observable<BaseResponse> submitGwdbAction(int atId, String govName, String userId, String originTransmitRecordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", atId);
        params.put("approverId", govName);
        params.put("approverName", userId);
        params.put("govId", originTransmitRecordId);
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                createTransmitRecord(params);
    }
}
