/*
 * Repository-backed model for file handling around a form. It uploads a local file or a picker
 * result as a multipart part named file, downloads a remote file into the image directory, and
 * turns an image URL into Base64 and uploads it. It also submits a parameter map to a URL, first
 * uploading an attached file when one is given. Every network call goes through the NoticeApi
 * service from the repository manager and returns an RxJava Observable that does nothing until
 * subscribed.
 */
package com.talrivex.modulenotice.mvp.model;

import ando.file.selector.FileSelectResult;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulenotice.contract.CommonFileModel;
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

public class BanjieDescriptionModel extends BaseModel implements CommonFileModel {

    Gson gson;
    /**
     * Context Glide loads through in downloadFile; onDestroy sets it to null, so that load has to
     * run before teardown.
     */
    Application application;

    public BanjieDescriptionModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Wraps the file at filePath in a request body and sends it as the multipart field file,
     * carrying the file's own name; the Observable emits the server's response, whose result is a
     * string.
     */
    @Override
    public Observable<BaseResponse<String>> fetchFileKey(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("Auto"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                uploadFile(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    /**
     * Downloads the resource named by key and writes it into the image directory, emitting a
     * single BaseResponse: on success msg is the saved path and success is true; otherwise msg is
     * a save-failed or download-failed text and success is left unset.
     */
    @Override
    public Observable<BaseResponse> deleteFile(String key) {
        return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                downloadFile(key).flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
            @Override
            public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                BaseResponse<String> responseString = new BaseResponse<>();
                if (responseBody != null) {
                    // 获取文件名
                    String fileName = null;
                    if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                        // The saved name keeps the tail of key from its last slash, so key
                        // "docs/a/report.pdf" gives beginIndex 6 and the path image directory +
                        // "/report.pdf"; a key with no slash leaves fileName null.
                        int beginIndex = key.lastIndexOf('/');
                        if (beginIndex != -1) {
                            fileName = ZwtUtils.getImageDir() + key.substring(beginIndex);
                        }
                    }
                    // No usable path, either because the directory could not be created or because
                    // key has no slash: the body is closed unread so the response is released, and
                    // a save-failed message is returned.
                    if (TextUtils.isEmpty(fileName)) {
                        responseBody.close();
                        responseString.setMsg("保存失败");
                    } else {
                        // 保存
                        if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(fileName, responseBody.byteStream())) {
                            // The saved path travels back in msg, not in result.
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

    /**
     * Loads the image at key through Glide, encodes it as Base64 and uploads it through
     * uploadImage, emitting a response whose result is the last string the server returned, or an
     * empty string when nothing was uploaded; futureTarget.get blocks, so subscription belongs on
     * a background thread.
     */
    @Override
    public Observable<BaseResponse<String>> downloadFile(String key) {

        return  Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Three slots match the imgByteStr1 to imgByteStr3 form fields; only the first is
                // ever filled here, and the other two stay empty strings.
                String[] mImage = {"", "", ""};
                FutureTarget<Bitmap> futureTarget;
                futureTarget = Glide.with(application).asBitmap().load(key).submit();
                try {
                    Bitmap bitmap = futureTarget.get();
                    mImage[0] = BitmapUtils.toBase64(bitmap);

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                emitter.onNext(mImage);
                emitter.onComplete();

            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] strings) throws Exception {
                BaseResponse<String> responseString = new BaseResponse<>();
                String url = "";
                // Since only strings[0] can be non-empty, this amounts to uploading only when the
                // Base64 encoding produced text; otherwise result is an empty string and success
                // is never set.
                if (!TextUtils.isEmpty(strings[0]) || !TextUtils.isEmpty(strings[1]) || !TextUtils.isEmpty(strings[2])) {

                    Map<String, String> map = new HashMap<>();
                    map.put("token", AppPrefs.getUserToken());
                    map.put("imgByteStr1", strings[0]);
                    map.put("imgByteStr2", strings[1]);
                    map.put("imgByteStr3", strings[2]);
                    // blockingFirst holds this thread inside the flatMap until the upload
                    // responds.
                    BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadImage(map).blockingFirst();
                    if (baseResponse.isSuccess()) {
                        // The loop keeps only the last entry: a result of ["u1", "u2"] yields url
                        // "u2", and an empty list leaves url as "".
                        for (int i = 0; i < baseResponse.getResult().size(); i++) {
                            url = baseResponse.getResult().get(i);
                        }
                    }
                    responseString.setSuccess(baseResponse.isSuccess());
                }
                responseString.setResult(url);
                return Observable.fromArray(responseString);
            }
        });
    }

    /**
     * Same multipart upload as fetchFileKey, but the body is built by FileRequestBody from the
     * selection result, and the part name comes from MiscUtils.getFileName for its URI.
     */
    @Override
    public Observable<BaseResponse<String>> uploadFile(Context context, FileSelectResult fileSelectResult) {
        FileRequestBody fileRequestBody = new FileRequestBody(context,fileSelectResult);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", MiscUtils.getFileName(context,fileSelectResult.getUri()), fileRequestBody);
        return mRepositoryManager.obtainRetrofitService(NoticeApi.class).

                uploadFile(body);
    }

    /**
     * Without a file path the params go straight to url; with one, the file is uploaded first and
     * the form is sent only after that upload responds.
     */
    @Override
    public Observable<BaseResponse> submitForm(Map<String, Object> params, String url, String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).sendMapToUrl(url,params);
        }else {
            File file = new File(filePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("Auto"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            return mRepositoryManager.obtainRetrofitService(NoticeApi.class).uploadFile(body).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse>>() {
                @Override
                public ObservableSource<BaseResponse> apply( BaseResponse<String> BaseResponse) throws Exception {
                    String result = "";
                    if (BaseResponse.isSuccess()) {
                        result = BaseResponse.getResult();
                    }
                    // The upload's result string is written under Signature into the caller's map;
                    // a failed upload still proceeds and sends an empty Signature.
                    params.put("Signature", result);
                    return  mRepositoryManager.obtainRetrofitService(NoticeApi.class).sendMapToUrl(url, params);
                }
            });

        }
    }
}
