/*
 * Uploads an image and submits feedback through the settings contract. getSettingsValue runs in
 * two stages: a create block loads the image at the given URL with Glide and Base64-encodes it
 * into the first of three slots, then a flatMap sends the slots with the user token to the upload
 * endpoint and wraps the last returned address in a BaseResponse. saveSettings passes a prepared
 * map straight to the feedback endpoint. The Application field must be injected before
 * getSettingsValue is subscribed, and onDestroy clears it.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.modulemine.mvp.contract.MineSettingsModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;

public class ReportSuggestModel extends BaseModel implements MineSettingsModel {

    /**
     * Package-visible so ReportSuggestModel_MembersInjector, in the same package, can assign these
     * fields after construction.
     */
    Gson gson;
    Application application;


    public ReportSuggestModel(IRepositoryManager appLifecycles) {
        super(appLifecycles);
    }


    @Override
    public Observable<BaseResponse<String>> getSettingsValue(final String url) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Only slot 0 is written in this method; slots 1 and 2 are sent exactly as
                // initialised here.
                String[] imgByteStrs = new String[]{"",""
                        ,""};
                // submit() starts the load, and get() below blocks this thread until the bitmap
                // arrives or the load fails.
                FutureTarget<Bitmap> submit = Glide.with(application).asBitmap().load(url).submit();
                try {
                    // If get() throws either caught exception, slot 0 keeps its initial value and
                    // the stream still emits; any other exception thrown in this block ends the
                    // stream with an error.
                    imgByteStrs[0] = BitmapUtils.toBase64(submit.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block clears the request in both the success and failure cases,
                    // releasing the loaded bitmap.
                    Glide.with(application).clear(submit);
                }

                emitter.onNext(imgByteStrs);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] imgByteStrs) throws Exception {
                BaseResponse<String> response = new BaseResponse<>();
                String url = "";
                // Uploading happens only when at least one slot is non-empty; otherwise the
                // response keeps its default success flag and carries an empty result.
                if (!TextUtils.isEmpty(imgByteStrs[0])||!TextUtils.isEmpty(imgByteStrs[1])||!TextUtils.isEmpty(imgByteStrs[2])) {
                    Map<String, String> uploadImageMap = new HashMap<>();
                    uploadImageMap.put("token", AppPrefs.getUserToken());
                    uploadImageMap.put("imgByteStr1", imgByteStrs[0]);
                    uploadImageMap.put("imgByteStr2", imgByteStrs[1]);
                    uploadImageMap.put("imgByteStr3", imgByteStrs[2]);
                    // blockingFirst waits for the upload on whatever thread runs this flatMap, so
                    // the combined result is built synchronously.
                    BaseResponse<List<String>> baseResponse = mRepositoryManager.obtainRetrofitService(MineApiService.class).uploadImage(uploadImageMap).blockingFirst();
                    if (baseResponse.isSuccess()) {
                        // The loop keeps overwriting url, so it ends holding the last address in
                        // the list; for a two-item result it holds the second one, and an empty
                        // list leaves it empty.
                        for (int i = 0; i < baseResponse.getResult().size(); i++) {
                            url = baseResponse.getResult().get(i);
                        }
                    }
                    // Success mirrors the upload call; on failure the result stays an empty
                    // string.
                    response.setSuccess(baseResponse.isSuccess());
                }
                response.setResult(url);
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public Observable<BaseResponse> saveSettings(Map<String, String> settingsMap) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).submitFeedback(settingsMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the Application reference stops this model from holding on to it after
        // teardown.
        this.application = null;
    }


}
