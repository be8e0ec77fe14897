/*
 * Handles a circulated-file workflow: fetching details, uploading images and attachments, adding a
 * circulated notice and storing it in Realm, sending it on, and downloading a file to the image
 * directory. Every server call comes from the NoticeApi service of the repository manager, and
 * several build their URL by appending a fixed path to a base url. fetchAttachNames loads an image
 * through Glide and encodes it as Base64 before posting it, so the post depends on that load
 * succeeding. The injected Application is the Glide context and is cleared in onDestroy.
 */
package com.talrivex.modulenotice.mvp.model;

import ando.file.selector.FileSelectResult;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.FileCirculatedDetailModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonsdk.utils.FileRequestBody;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;
import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PublishFileCirculModel extends BaseModel implements FileCirculatedDetailModel {

    @Inject
    Gson gson;
    @Inject
    Application application;

    public PublishFileCirculModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<FilecirculDetailInfo>> fetchCirculatedDetail(String url, String recordId) {
        // The token is read from AppPrefs on each call, so a newer token is used without
        // rebuilding the model.
        String appToken = AppPrefs.getUserToken();
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class)
                .getFilecirculDetail(url + "/v2/FileCirculated/GetDetail#url_ignore", appToken, recordId);
    }

    @Override
    public Observable<BaseResponse<String>> uploadImage(String imagePath) {
        String ext = com.blankj.utilcode.util.FileUtils.getFileExtension(imagePath);
        File file = null;
        // A file with extension pd is first copied into the image directory, with .pdf added to
        // its name, and that copy is uploaded. For example, /x/doc.pd becomes doc.pd.pdf under the
        // image directory.
        if (!TextUtils.isEmpty(ext) && ext.equals("pd")) {
            file = new File(ZwtUtils.getImageDir(), com.blankj.utilcode.util.FileUtils.getFileName(imagePath + ".pdf"));
            com.blankj.utilcode.util.FileUtils.copy(new File(imagePath), file);
        } else {
            // Any other path, including one with no extension, is uploaded as it is.
            file = new File(imagePath);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("Auto"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(part);
    }

    @Override
    public Observable<BaseResponse<String>> uploadAttachment(Context context, FileSelectResult result) {
        // The attachment body is built by FileRequestBody from the selected result. The part's
        // file name comes from the result's URI through MiscUtils.
        FileRequestBody fileRequestBody = new FileRequestBody(context, result);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", MiscUtils.getFileName(context,result.getUri()), fileRequestBody);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(part);
    }

    @Override
    public Observable<BaseResponse<List<String>>> fetchAttachNames(final String previewLink) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Only the first slot is ever filled. It stays empty when the Glide load fails or
                // is interrupted, and the next step treats an empty slot as failure.
                String[] strings = new String[]{"", "", ""};
                // future.get blocks the subscribing thread until Glide finishes loading the bitmap
                // or fails.
                Future<Bitmap> future = Glide.with(application).asBitmap().load(previewLink).submit();
                try {
                    strings[0] = BitmapUtils.toBase64(future.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(strings);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<List<String>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<String>>> apply(@NonNull String[] picture) throws Exception {
                // A non-empty Base64 string is posted under imgByteStr1 with the current token. An
                // empty one produces a failed response with the message 上传失败, and no request is
                // sent.
                if (!TextUtils.isEmpty(picture[0])) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", AppPrefs.getUserToken());
                    params.put("imgByteStr1", picture[0]);
                    return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadImage(params);
                } else {
                    BaseResponse response = new BaseResponse();
                    response.setSuccess(false);
                    response.setMsg("上传失败");
                    return Observable.fromArray(response);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse<FileCirculated>> fetchCirculatedInfo(final String url, final Map<String, Object> params) {
        // The AddNotice path is appended to url, and params is sent as the request body.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class)
                .postMapToUrlForFile(url + "/v2/FileCirculated/AddNotice#url_ignore", params)
                .flatMap(new Function<BaseResponse<FileCirculated>, ObservableSource<BaseResponse<FileCirculated>>>() {
                    @Override
                    public ObservableSource<BaseResponse<FileCirculated>> apply(BaseResponse<FileCirculated> response) throws Exception {
                        // Only a successful result is copied into Realm, and the copy happens
                        // before the response is passed on to the subscriber.
                        if (response.isSuccess()) {
                            FileCirculated fileCirculated = response.getResult();
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealm(fileCirculated, new ImportFlag[0]);
                            realm.commitTransaction();
                            realm.close();
                        }
                        return Observable.fromArray(response);
                    }
                });
    }

    @Override
    public Observable<BaseResponse<FileCirculated>> searchCirculated(Map<String, Object> params) {
        // The params map goes to addFileCirculatedNotice as given, with no URL prefix and no local
        // storage.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).addFileCirculatedNotice(params);
    }

    @Override
    public Observable<BaseResponse> submitCirculated(final String url, Map<String, Object> params){
        // Posts to the SendToEMail path under url and returns the response without touching Realm.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class)
                .postMapToUrl(url + "/v2/FileCirculated/SendToEMail#url_ignore", params);
    }

    @Override
    public Observable<BaseResponse> deleteCirculated(String url) {
        // Follows the same download-and-save flow as downloadFile in NoticeDetailModel. The body
        // is written under the image directory using the part of url from its last slash on, and
        // the message holds the saved path or an error text.
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).downloadFile(url).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                BaseResponse response = new BaseResponse();
                if (responseBody != null) {
                    String imagePath = null;
                    if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                        int index = url.lastIndexOf('/');
                        if (index != -1) {
                            imagePath = ZwtUtils.getImageDir() + url.substring(index);
                        }
                    }
                    // A missing path closes the unread body and reports 保存失败. A failed write also
                    // reports 保存失败, and a null body reports 下载失败. Only a successful write sets
                    // success.
                    if (TextUtils.isEmpty(imagePath)) {
                        responseBody.close();
                        response.setMsg("保存失败");
                    } else if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(imagePath, responseBody.byteStream())) {
                        response.setMsg(imagePath);
                        response.setSuccess(true);
                    } else {
                        response.setMsg("保存失败");
                    }
                } else {
                    response.setMsg("下载失败");
                }
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // application is cleared after BaseModel cleanup, so no Glide load through
        // fetchAttachNames should start after this point.
        application = null;
    }
}
