/*
 * Publishes a received document. submitSelection uploads each attachment file in order, joins the
 * returned URLs with commas into the Attachment entry of the ReceiveOfficialDocuments map inside
 * params, and then returns the createReceiveDocument call. The first two stages only emit a fixed
 * array of three empty strings and an empty list, so all real work happens in the last flatMap.
 * The uploads block inside that operator, so the chain needs a background scheduler.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeSelectModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
 * 收文管理信息发布
 */
public class PublishSWGLModel extends BaseModel implements NoticeSelectModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PublishSWGLModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * params must hold a mutable Map<String, String> under ReceiveOfficialDocuments, because the
     * cast and put below write into it. The caller's map therefore ends up carrying the Attachment
     * value.
     */
    @Override
    public Observable<BaseResponse> submitSelection(Map<String, Object> params, ArrayList<String> files) {

        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                String[] imgUrls = new String[3];
                imgUrls[0] = "";
                imgUrls[1] = "";
                imgUrls[2] = "";

                e.onNext(imgUrls);
                e.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<List<String>>>() {
            @Override
            public ObservableSource<List<String>> apply(String[] strings) throws Exception {
                return Observable.fromArray(new ArrayList<String>());
            }
        }).flatMap(new Function<List<String>, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(List<String> list) throws Exception {
                List<String> fileurls = new ArrayList<>();
                // A failed upload ends the chain with its response, so nothing is submitted, and
                // "pd" entries get the same ".pdf" handling as in PublishNoticeModel.
                if (files != null && files.size() > 0) {
                    BaseResponse<String> baseResponse;
                    for (int i = 0; i < files.size(); i++) {
                        File file = null;
                        boolean isdelete = false;
                        String suffix = FileUtils.getFileExtension(files.get(i));
                        if (!TextUtils.isEmpty(suffix) && suffix.equals("pd")) {
                            File tempfile = new File(files.get(i));
                            // getFileNameNoExtension drops the old extension, so a.pd is uploaded
                            // as a.pdf.
                            file = new File(ZwtUtils.getImageDir(), FileUtils.getFileNameNoExtension(files.get(i)) + ".pdf");
                            FileUtils.copy(tempfile, file);
                            isdelete = true;
                        } else {
                            file = new File(files.get(i));
                            isdelete = false;
                        }
                        RequestBody requestFile = RequestBody.create(MediaType.parse("Auto"), file); //得到请求体
                        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                        // The temporary copy is deleted even if uploadFile throws, and the
                        // exception then ends the chain as an error.
                        try {
                            baseResponse = mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(parts).blockingFirst();
                        } finally {
                            if (isdelete) {
                                FileUtils.delete(file);
                            }
                        }
                        if (baseResponse.isSuccess()) {
                            fileurls.add(baseResponse.getResult());
                        } else {
                            // The failed upload response itself is emitted with its message and
                            // result, and createReceiveDocument is not called.
                            return Observable.just(baseResponse);
                        }
                    }
                }
                // URLs are joined with commas and no trailing separator. For example, ["a","b"]
                // gives "a,b", and no files give "".
                String url = "";
                for (int i = 0; i < fileurls.size(); i++) {
                    url += fileurls.get(i);
                    if (i != fileurls.size() - 1) {
                        url += ",";
                    }
                }
                Map<String, String> receiveDocument = (Map<String, String>) params.get("ReceiveOfficialDocuments");
                receiveDocument.put("Attachment", url);
                // This returns the API Observable itself, so the request runs when flatMap
                // subscribes to it.
                return mRepositoryManager.obtainRetrofitService(NoticeApi.class).createReceiveDocument(params);
            }
        });
    }
}
