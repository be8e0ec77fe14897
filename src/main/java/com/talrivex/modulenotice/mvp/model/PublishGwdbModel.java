/*
 * Talks to NoticeApi for attachment work. fetchAttachKey loads one image by URL through Glide,
 * encodes it to Base64 and sends it in the image-upload form. uploadAttachImage and uploadAttach
 * each send a single file as a multipart part named "file". queryAttach forwards a parameter map
 * to createPaperCirculation, and deleteAttach downloads a URL into the shared image directory.
 * Each call gets the Retrofit service from the injected repository manager, and fetchAttachKey
 * also uses the injected Application, which onDestroy clears.
 */
package com.talrivex.modulenotice.mvp.model;

import ando.file.selector.FileSelectResult;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.NoticeAttachModel;
import com.talrivex.modulenotice.mvp.model.api.NoticeApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonsdk.utils.FileRequestBody;
import me.jessyan.armscomponent.commonsdk.utils.MiscUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PublishGwdbModel extends BaseModel implements NoticeAttachModel {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public PublishGwdbModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Emits exactly one response, whose result is the last entry of the upload result list. The
     * result is "" when the download failed, the upload failed or the list was empty. The chain
     * blocks on Glide and on the upload, so it must be subscribed off the main thread and before
     * onDestroy.
     */
    @Override
    public Observable<BaseResponse<String>> fetchAttachKey(String url) {
        //图片上传下载
        //先从网络下载图片,再上传图片
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                // The three slots match the imgByteStr1..3 fields of the upload form; only the
                // first is filled here, so the other two are always sent as "".
                String[] imgUrls = new String[3];
                imgUrls[0] = "";
                imgUrls[1] = "";
                imgUrls[2] = "";
                Bitmap bitmap;
                FutureTarget<Bitmap> futureTarget = Glide.with(application).asBitmap().load(url).submit();
                // A failed or interrupted load is only logged and leaves slot 0 empty, so the
                // stream still emits the array rather than an error.
                try {
                    bitmap = futureTarget.get();
                    imgUrls[0] = BitmapUtils.toBase64(bitmap);
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                e.onNext(imgUrls);
                e.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] strings) throws Exception {
                //接口调用
                String conclusionFileID = "";
                BaseResponse<String> response = new BaseResponse<>();
                // Slots 1 and 2 are always empty, so this test is true exactly when slot 0 holds
                // an image; otherwise no request is made and the result stays "" with the success
                // flag left unset.
                if (!(TextUtils.isEmpty(strings[0]) && TextUtils.isEmpty(strings[1]) && TextUtils.isEmpty(strings[2]))) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", AppPrefs.getUserToken());
                    map.put("imgByteStr1", strings[0]);
                    map.put("imgByteStr2", strings[1]);
                    map.put("imgByteStr3", strings[2]);
                    try {
                        // blockingFirst waits for the upload inside the flatMap, and any exception
                        // it throws becomes a failed response with a message instead of an error
                        // signal.
                        BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadImage(map).blockingFirst();
                        if (baseResponse.isSuccess()) {
                            // Each pass overwrites conclusionFileID, so only the last returned key
                            // remains; for example, a result of [k1, k2] gives k2.
                            for (int i = 0; i < baseResponse.getResult().size(); i++) {
                                conclusionFileID = baseResponse.getResult().get(i);
                            }
                        }
                        response.setSuccess(baseResponse.isSuccess());
                    } catch (Exception e) {
                        response.setMsg("上传失败,请稍后重试");
                        response.setSuccess(false);
                    }
                }
                response.setResult(conclusionFileID);
                return Observable.fromArray(response);
            }
        });
    }

    /**
     * Sends the file at path as one multipart part named "file", using the file's own name; OkHttp
     * reads the file only when the request body is written.
     */
    @Override
    public Observable<BaseResponse<String>> uploadAttachImage(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("Auto"), file); //得到请求体
        MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(parts);
    }


    /**
     * fetchAttachKey loads through this Application reference, so it has to be subscribed before
     * this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    /**
     * Passes params unchanged to createPaperCirculation.
     */
    @Override
    public Observable<BaseResponse> queryAttach(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).createPaperCirculation(params);
    }


    /**
     * Downloads url and writes the body into ZwtUtils.getImageDir() under the url's last path
     * segment. On success the message holds the saved path rather than an error text, so callers
     * read the path from getMsg.
     */
    @Override
    public Observable<BaseResponse> deleteAttach(String url) {
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).downloadFile(url)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody body) throws Exception {
                        BaseResponse response = new BaseResponse();
                        if (!(body == null)) {
                            String imageName = null;
                            if (FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                // substring keeps the leading '/', so a url ending in /a.jpg is
                                // saved as the image dir followed by /a.jpg. A url with no '/'
                                // gets no name and reports 保存失败.
                                int index = url.lastIndexOf('/');
                                if (index != -1) {
                                    imageName = ZwtUtils.getImageDir() + url.substring(index);
                                }
                            }
                            // The body is closed here because nothing will read its stream.
                            if (TextUtils.isEmpty(imageName)) {
                                body.close();
                                response.setMsg("保存失败");
                            } else if (FileIOUtils.writeFileFromIS(imageName, body.byteStream())) {
                                response.setMsg(imageName);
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




    /**
     * The part name comes from MiscUtils.getFileName on fileSelectResult.getUri(). The body is a
     * FileRequestBody built from the same context and result.
     */
    @Override
    public Observable<BaseResponse<String>> uploadAttach(Context context, FileSelectResult fileSelectResult) {
        FileRequestBody fileRequestBody = new FileRequestBody(context, fileSelectResult);
        final MultipartBody.Part part = MultipartBody.Part.createFormData("file", MiscUtils.getFileName(context, fileSelectResult.getUri()), fileRequestBody);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(part);
    }
}
