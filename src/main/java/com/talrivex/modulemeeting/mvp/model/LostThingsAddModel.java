/*
 * Adds lost-and-found records, uploads a single image, and downloads a file into the app's image
 * directory. uploadImage loads the image through Glide and Base64-encodes it into the first of
 * three upload slots. It then posts the slots with the user token and reduces the server's URL
 * list to one string. downloadFile streams a Retrofit response body to disk and reports the
 * outcome in a BaseResponse, whose msg holds either the saved path or a failure message. Both
 * chains block inside their operators, so they belong on a background scheduler. The application
 * field supplies the Glide context and is cleared in onDestroy.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemeeting.contract.FileModel;
import com.talrivex.modulemeeting.mvp.model.api.MeetingApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.jessyan.armscomponent.commonsdk.core.ZwtUtils;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;

import okhttp3.ResponseBody;

public class LostThingsAddModel extends BaseModel implements FileModel {
    Gson gson;
    Application application;

    public LostThingsAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Map<String, Object>>> addLostFound(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MeetingApi.class)
                .addLostFound(map);
    }

    /**
     * Emits a response whose result is the uploaded image URL. The result is an empty string when
     * nothing was uploaded or the upload failed.
     */
    @Override
    public Observable<BaseResponse<String>> uploadImage(final String imageUrl) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Only slot 0 is ever filled. Slots 1 and 2 stay empty but are still sent, as
                // empty imgByteStr2 and imgByteStr3 values.
                String[] imgByteStrs = new String[]{"", "", ""};
                FutureTarget<Bitmap> futureTarget = Glide.with(application)
                        .asBitmap()
                        .load(imageUrl).submit();
                try {
                    // Blocks until Glide decodes the image. A failure leaves slot 0 empty, and the
                    // finally block releases the target either way.
                    imgByteStrs[0] = BitmapUtils.toBase64(futureTarget.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Glide.with(application).clear(futureTarget);
                }

                emitter.onNext(imgByteStrs);
                emitter.onComplete();

            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] imgByteStrs) throws Exception {

                BaseResponse<String> baseBaseResponse = new BaseResponse<>();
                String imgUrlStr = "";
                // If encoding failed, all slots are empty and no request is made. In that case the
                // new response's success flag is left as it was constructed.
                if (!TextUtils.isEmpty(imgByteStrs[0]) || !TextUtils.isEmpty(imgByteStrs[1]) || !TextUtils.isEmpty(imgByteStrs[2])) {//列表有数据
                    Map<String, String> upLoadFileMap = new HashMap<>();
                    upLoadFileMap.put("token", AppPrefs.getUserToken());
                    upLoadFileMap.put("imgByteStr1", imgByteStrs[0]);
                    upLoadFileMap.put("imgByteStr2", imgByteStrs[1]);
                    upLoadFileMap.put("imgByteStr3", imgByteStrs[2]);
                    //有字符串，表示有图片
                    BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(MeetingApi.class).uploadImage(upLoadFileMap).blockingFirst();
                    if (baseResponse.isSuccess()) {//保存本地图片到服务器成功
                        // The loop keeps only the last URL returned, so a result of [U] gives "U",
                        // and an empty result leaves imgUrlStr as "".
                        for (int i = 0; i < baseResponse.getResult().size(); i++) {
                            imgUrlStr = baseResponse.getResult().get(i);
                        }
                    }
                    // Copies the upload's success flag, so a failed upload yields an unsuccessful
                    // response with an empty result.
                    baseBaseResponse.setSuccess(baseResponse.isSuccess());
                }
                baseBaseResponse.setResult(imgUrlStr);

                return Observable.fromArray(baseBaseResponse);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the Application reference used as the Glide context.
        this.application = null;
    }

    /**
     * Emits one BaseResponse. On success, msg is set to the saved path. Otherwise msg holds a
     * save-failed or download-failed message and success is left unset.
     */
    @Override
    public Observable<BaseResponse> downloadFile(final String fileUrl) {
        return  mRepositoryManager.obtainRetrofitService(MeetingApi.class)
                .downloadFile(fileUrl)
                .flatMap(new Function<ResponseBody, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(ResponseBody responseBody) throws Exception {
                        BaseResponse baseResponse = new BaseResponse();
                        String destFileDir = null;
                        if (responseBody != null) {
                            if (com.blankj.utilcode.util.FileUtils.createOrExistsDir(ZwtUtils.getImageDir())) {
                                // The file name is the URL's last segment including its leading
                                // '/'. So a fileUrl ending in "/files/a.png" saves to
                                // getImageDir() + "/a.png". A URL with no '/', or a directory that
                                // cannot be created, leaves destFileDir null.
                                int lastIndex = fileUrl.lastIndexOf('/');
                                if (lastIndex != -1) {
                                    destFileDir = ZwtUtils.getImageDir() + fileUrl.substring(lastIndex);
                                }
                            }
                            if (TextUtils.isEmpty(destFileDir)) {
                                baseResponse.setMsg("保存失败");
                            } else {
                                // Writes the whole body stream to the file on the current thread.
                                // On success, msg carries the saved path instead of a message.
                                if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(destFileDir, responseBody.byteStream())) {
                                    baseResponse.setMsg(destFileDir);
                                    baseResponse.setSuccess(true);
                                } else {
                                    baseResponse.setMsg("保存失败");
                                }
                            }
                        } else {
                            baseResponse.setMsg("下载失败");
                        }

                        return Observable.fromArray(baseResponse);
                    }
                });
    }
}
