/*
 * Talks to the work-plan backend through a Retrofit WorkPlanService obtained from the repository
 * manager. Uploads put a file, taken from either a picker result or a plain path, into a multipart
 * part named "file". Downloads stream the body into the image directory and return the saved path
 * in the response message. Image recognition loads a picture with Glide, Base64-encodes it and
 * posts it together with the user token. The application field is set after construction and must
 * be present when recognizeImage runs, since Glide is started from it.
 */
package com.talrivex.moduleworkdynamic.mvp.model;

import ando.file.selector.FileSelectResult;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleworkdynamic.mvp.contract.CreateWorkPlanContract;
import com.talrivex.moduleworkdynamic.mvp.model.api.WorkPlanService;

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

public class CreateWorkPlanModel extends BaseModel implements CreateWorkPlanContract {
    Gson gson;
    /**
     * Set after the constructor returns and cleared in onDestroy; recognizeImage hands it to
     * Glide.
     */
    Application application;

    public CreateWorkPlanModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<String>> uploadFile(Context context, FileSelectResult fileSelectResult) {

        FileRequestBody fileRequestBody = new FileRequestBody(context, fileSelectResult);

        // The part uses the form field "file", and its file name is resolved from the selection's
        // Uri rather than from a filesystem path.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", MiscUtils.getFileName(context, fileSelectResult.getUri()), fileRequestBody);

        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).uploadFile(body);
    }

    @Override
    public Observable<BaseResponse> downloadFile(String path) {
        // Turns the raw body into a BaseResponse instead of an error. On success, msg holds the
        // saved path; otherwise success is never set to true and msg holds a failure text.
        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class)
                .downloadFile(path)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                        BaseResponse baseResponse = new BaseResponse();
                        if (responseBody != null) {
                            String downloadPath = null;

                            // The target directory is created if it is missing. If that fails,
                            // downloadPath stays null and the failure branch below handles it.
                            if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                // Keeps the last segment together with its leading slash. For
                                // example, "a/b/plan.pdf" yields "/plan.pdf", which is appended to
                                // the image directory. A path with no slash gets no target.
                                int index = path.lastIndexOf('/');
                                if (index != -1) {
                                    downloadPath = ZwtUtils.getImageDir() + path.substring(index);
                                }
                            }

                            // The body is closed here because nothing will read it after this
                            // early return.
                            if (TextUtils.isEmpty(downloadPath)) {
                                responseBody.close();
                                baseResponse.setMsg("保存失败");
                                return Observable.fromArray(baseResponse);
                            }
                            // writeFileFromIS only reports false on a failed write, so the caller
                            // sees the failure text but not the cause.
                            if (!com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(downloadPath, responseBody.byteStream())) {
                                baseResponse.setMsg("保存失败");
                                return Observable.fromArray(baseResponse);
                            }
                            // On success, the message field carries the local file path rather
                            // than a text, so callers read the path from getMsg.
                            baseResponse.setMsg(downloadPath);
                            baseResponse.setSuccess(true);
                        } else {
                            // A null body produces a download-failure text, and success is never
                            // set to true.
                            baseResponse.setMsg("下载失败");
                        }
                        return Observable.fromArray(baseResponse);
                    }
                });
    }

    @Override
    public Observable<BaseResponse<String>> recognizeImage(String path) {
        // Works in two stages. The first loads and encodes the image and emits a three-slot array.
        // The second uploads if any slot has data and extracts a result string. No scheduler is
        // chosen here, so the blocking Glide get and blockingFirst run on the subscribing thread
        // unless the caller adds one.
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Only slot 0 is filled below. Slots 1 and 2 stay empty but are still sent as
                // imgByteStr2 and imgByteStr3.
                String[] imgByteStrs = new String[]{"", "", ""};
                // submit() starts the load, and future.get() then blocks until the bitmap is ready
                // or the load fails.
                FutureTarget<Bitmap> future = Glide.with(application)
                        .asBitmap()
                        .load(path)
                        .submit();
                // A load failure or an interruption is only printed and leaves slot 0 empty; the
                // array is still emitted rather than an error.
                try {
                    imgByteStrs[0] = BitmapUtils.toBase64(future.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                emitter.onNext(imgByteStrs);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] imgByteStrs) throws Exception {
                BaseResponse baseResponse = new BaseResponse();
                String result = "";
                // The upload happens only when at least one slot has data. When all three are
                // empty, success stays unset and the result stays empty; a path Glide cannot load
                // ends up here.
                if (!TextUtils.isEmpty(imgByteStrs[0]) || !TextUtils.isEmpty(imgByteStrs[1])  || !TextUtils.isEmpty(imgByteStrs[2])) {
                    Map<String, String> map = new HashMap<>();

                    // The token travels in the same form map as the image data.
                    map.put("token", AppPrefs.getUserToken());

                    map.put("imgByteStr1", imgByteStrs[0]);
                    map.put("imgByteStr2", imgByteStrs[1]);
                    map.put("imgByteStr3", imgByteStrs[2]);

                    // blockingFirst waits for the upload inside flatMap. A network error is thrown
                    // from here and reaches the subscriber as onError.
                    BaseResponse<List<String>> uploadImage = mRepositoryManager
                            .obtainRetrofitService(WorkPlanService.class)
                            .uploadImage(map).blockingFirst();
                    if (uploadImage.isSuccess()) {
                        // Each pass overwrites result, so it ends as the last entry. For example,
                        // ["x","y"] gives "y", and an empty list leaves result empty.
                        for (int i = 0;i < uploadImage.getResult().size();i++){
                            result = uploadImage.getResult().get(i);
                        }
                    }
                    baseResponse.setSuccess(uploadImage.isSuccess());
                }
                // result is set on every path, even when no upload was attempted.
                baseResponse.setResult(result);

                return Observable.fromArray(baseResponse);
            }
        });

    }

    @Override
    public Observable<BaseResponse<String>> uploadFileByPath(String path) {
        // Unlike uploadFile, this reads straight from a filesystem path and names the part after
        // the file's own name. OkHttp reads the file when the request is written, not at this
        // point.
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("Auto"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).uploadFile(body);

    }

    @Override
    public Observable<BaseResponse> createWorkPlan(Map<String, String> map) {
        // The map is sent to addWorkPlan unchanged; updateWorkPlan below sends the same kind of
        // map to updateWorkPlan.
        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).addWorkPlan(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference when the model is destroyed. recognizeImage reads this
        // field, so it needs to run before this point.
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> updateWorkPlan(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(WorkPlanService.class).updateWorkPlan(map);
    }
}
