/*
 * Repository-backed model for reading one circulated file. It fetches the record's detail for a
 * user from a caller-supplied base URL, posts a read submission map, and downloads a file by key
 * into the image directory. Each call obtains the NoticeApi service from the repository manager
 * and returns an Observable that does nothing until subscribed.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.FileCirculatedReadModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

import okhttp3.ResponseBody;

public class FilecirculDetailModel extends BaseModel implements FileCirculatedReadModel {

    Gson gson;
    Application application;

    public FilecirculDetailModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Appends the fixed path /v2/FileCirculated/GetDetail#url_ignore straight onto url, so a url
     * ending in a slash produces a doubled slash; recordId and userId are passed through
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<FilecirculDetailInfo>> fetchReadDetail(String url, String recordId, String userId,
                                                                          boolean refreshData) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                getFilecirculDetail(url + "/v2/FileCirculated/GetDetail#url_ignore", recordId, userId);

    }

    /**
     * Passes the params map unchanged to pushFileCirculatedNotice and emits its response.
     */
    @Override
    public Observable<BaseResponse> submitRead(Map<String, String> params) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).
                pushFileCirculatedNotice(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Downloads the resource named by key and saves it under the image directory, using the part
     * of key from its last slash on. Emits one BaseResponse: msg is the saved path with success
     * true, or msg is a save-failed or download-failed text with success unset.
     */
    @Override
    public Observable<BaseResponse> markRead(String key) {

        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                downloadFile(key).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                BaseResponse<String> responseString = new BaseResponse<>();
                if (responseBody != null) {
                    // 获取文件名
                    String fileName = null;
                    if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                        // For key "files/memo.docx" the index is 5 and the path becomes image
                        // directory + "/memo.docx"; a key without any slash leaves fileName null
                        // and ends in the save-failed branch.
                        int beginIndex = key.lastIndexOf('/');
                        if (beginIndex != -1) {
                            fileName = ZwtUtils.getImageDir() + key.substring(beginIndex);
                        }
                    }
                    // The body is closed unread here so the response is released even though
                    // nothing is saved.
                    if (TextUtils.isEmpty(fileName)) {
                        responseBody.close();
                        responseString.setMsg("保存失败");
                    } else {
                        // 保存
                        if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(fileName, responseBody.byteStream())) {
                            responseString.setMsg(fileName);
                            responseString.setSuccess(true);
                        } else {
                            responseString.setMsg("保存失败");
                        }
                    }

                } else {
                    responseString.setMsg("下载失败");
                }
                return Observable.fromArray(responseString);
            }
        });
    }
}
