/*
 * Handles dining face images for the current book: listing them, deleting one and reloading the
 * list, and adding one by loading an image, uploading it as Base64 and registering the uploaded
 * address. Each multi-step method chains its steps with flatMap and calls blockingFirst for the
 * follow-up request, so the caller gets one BaseResponse per call and every request runs on the
 * subscribing thread. The current book id is read from AppPrefs at request time, and one shared
 * govParams map is reused for every list request.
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
import com.talrivex.modulemine.mvp.contract.DingMealsModel;
import com.talrivex.modulemine.mvp.model.mine.api.MineApiService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonservice.mine.bean.DingMealsFace;

public class FaceIdentifyModel extends BaseModel implements DingMealsModel {
    @Inject
    Gson gson;
    @Inject
    Application application;
    /**
     * One map instance shared by all list requests rather than built per call; its single entry is
     * overwritten in place.
     */
    private Map<String, String> govParams;

    public FaceIdentifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        // govId is set here and refreshed from the current book on each getDingMealsAll call.
        govParams = new HashMap<>();
        govParams.put("govId", AppPrefs.getCurBookId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getDingMealsByType passes application to Glide, so its Observable has to be subscribed
        // before onDestroy clears this field.
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<DingMealsFace>>> getDingMeals(Map<String, String> commandParams) {
        // A failed delete is reported as failure. Otherwise the full list is fetched, and the
        // returned success reflects that fetch.
        Observable<BaseResponse<String>> observable = mRepositoryManager.obtainRetrofitService(MineApiService.class).deleteDiningFace(commandParams);
        return observable.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<DingMealsFace>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<DingMealsFace>>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                BaseResponse<List<DingMealsFace>> response = new BaseResponse<>();
                // On a failed delete the server's message is copied and no list request is made.
                if (!stringBaseResponse.isSuccess()) {
                    response.setSuccess(false);
                    response.setMsg(stringBaseResponse.getMsg());
                    return Observable.fromArray(response);
                }
                // A failed reload leaves result unset and does not copy the reload's message.
                BaseResponse<List<DingMealsFace>> baseResponse = getDingMealsAll().blockingFirst();
                if (baseResponse.isSuccess()) {
                    response.setResult(baseResponse.getResult());
                }
                response.setSuccess(baseResponse.isSuccess());
                return Observable.fromArray(response);
            }
        });
    }

    @Override
    public Observable<BaseResponse<List<DingMealsFace>>> getDingMealsAll() {
        govParams.put("govId", AppPrefs.getCurBookId());
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getDiningFaces(govParams);
    }

    @Override
    public Observable<BaseResponse<String>> getDingMealsByType(String type) {
        Observable<String[]> stringObservable = Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                // The three slots map to imgByteStr1 to imgByteStr3; only the first is ever
                // filled, so the other two are always sent as empty strings.
                String[] idCardImgs = new String[]{"", "", ""};
                // submit() starts the load and target.get() blocks until the Bitmap is ready;
                // Glide requires get() to run off the main thread, so this Observable must be
                // subscribed on a background scheduler.
                FutureTarget<Bitmap> target = Glide.with(application).asBitmap().load(type).submit();
                try {
                    // If loading fails or is interrupted, the error is only printed, slot 0 stays
                    // empty and the stream still emits; the upload is then skipped and the last
                    // step reports "上传图片失败".
                    idCardImgs[0] = BitmapUtils.toBase64(target.get());
                } catch (ExecutionException eE) {
                    eE.printStackTrace();
                } catch (InterruptedException eE) {
                    eE.printStackTrace();
                } finally {
                    // Clearing in finally releases the target whether or not the load succeeded.
                    Glide.with(application).clear(target);
                }
                e.onNext(idCardImgs);
                e.onComplete();
            }
        });
        Observable<BaseResponse<String>> baseResponseObservable = stringObservable.flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] strings) throws Exception {
                BaseResponse<String> response = new BaseResponse<>();
                String result = "";
                // The upload runs only if at least one slot is non-empty, which here means only
                // when the first image was encoded.
                if (!(TextUtils.isEmpty(strings[0]) && TextUtils.isEmpty(strings[1]) && TextUtils.isEmpty(strings[2]))) {//有图片时才上传
                    Map<String, String> commandParams = new HashMap<>();
                    commandParams.put("token", AppPrefs.getUserToken());
                    commandParams.put("imgByteStr1", strings[0]);
                    commandParams.put("imgByteStr2", strings[1]);
                    commandParams.put("imgByteStr3", strings[2]);
                    BaseResponse<List<String>> idCardResponse = mRepositoryManager.obtainRetrofitService(MineApiService.class).uploadImage(commandParams).blockingFirst();
                    if (idCardResponse.isSuccess()) {
                        // result ends as the last string in the returned list, e.g. ["a","b"]
                        // yields "b"; an empty list or a failed upload leaves it "".
                        int size = idCardResponse.getResult().size();
                        for (int i = 0; i < size; i++) {
                            result = idCardResponse.getResult().get(i);
                        }
                    }
                    // success is set only when an upload was attempted.
                    response.setSuccess(idCardResponse.isSuccess());
                }
                response.setResult(result);
                return Observable.fromArray(response);
            }
        });
        Observable<BaseResponse<String>> responseObservable = baseResponseObservable.flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(@NonNull BaseResponse<String> baseResponse) throws Exception {
                BaseResponse<String> response = new BaseResponse<>();
                // createDiningFace runs only when the upload produced an address; otherwise the
                // result is a failure. When it runs, its success decides the final success.
                String addressUrl = baseResponse.getResult();
                if (TextUtils.isEmpty(addressUrl)) {
                    response.setSuccess(false);
                    response.setMsg("上传图片失败");
                    response.setResult(addressUrl);
                    return Observable.fromArray(response);
                }
                Map<String, String> commandParams = new HashMap<>();
                // The address is registered under the current book id as read from prefs at this
                // moment.
                commandParams.put("govId", AppPrefs.getCurBookId());
                commandParams.put("address", addressUrl);
                BaseResponse<String> dingMealResponse = mRepositoryManager.obtainRetrofitService(MineApiService.class).createDiningFace(commandParams).blockingFirst();
                if (!dingMealResponse.isSuccess()) {
                    response.setMsg(dingMealResponse.getMsg());
                }
                response.setSuccess(dingMealResponse.isSuccess());
                response.setResult(addressUrl);
                return Observable.fromArray(response);
            }
        });
        return responseObservable;
    }
}
