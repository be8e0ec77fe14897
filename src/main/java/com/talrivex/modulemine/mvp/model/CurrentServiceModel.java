/*
 * Builds the grid-service apply flows by chaining MineApiService calls inside RxJava flatMaps,
 * each step blocking on the next request with blockingFirst and wrapping the outcome in a fresh
 * BaseResponse. Two flows submit an apply and then fetch the region list with the same map; the
 * third loads an image from a url through Glide, Base64-encodes it, uploads it and files a service
 * request with the uploaded address. Because of these blocking calls and Glide's future, the
 * returned Observables should be subscribed off the main thread, and getServiceConfig needs the
 * application field to be set.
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
import com.talrivex.modulemine.mvp.contract.CurrentServiceModel2;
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
import java.util.concurrent.Future;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceImage;
import me.jessyan.armscomponent.commonservice.mine.bean.CurrentServiceRegion;

/**
 * 申请当前网格服务Model层
 */
public class CurrentServiceModel extends BaseModel implements CurrentServiceModel2 {

    Gson gson;
    Application application;
    private Map<String, String> params = new HashMap<>();

    public CurrentServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        //网格ID
        params.put("govId", AppPrefs.getCurBookId());
    }

    /**
     * Plain pass-through, also reused by both apply flows to read the regions.
     */
    @Override
    public Observable<BaseResponse<List<CurrentServiceRegion>>> getServiceRegions(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getServiceRegions(params);
    }

    @Override
    public Observable<BaseResponse<CurrentServiceImage>> getServiceImage(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).getCurrentServiceImage(params);
    }

    /**
     * Sends createServiceApply with the caller's map, then, for each apply response, queries
     * regions with that same map; the apply response's contents are not read, so the region query
     * runs whether or not the apply succeeded.
     */
    @Override
    public Observable<BaseResponse<List<CurrentServiceRegion>>> getServiceRegionList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).createServiceApply(params)
                .flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<CurrentServiceRegion>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CurrentServiceRegion>>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                        BaseResponse<List<CurrentServiceRegion>> response = new BaseResponse<>();
                        //查询需要做服务的网格列表
                        BaseResponse<List<CurrentServiceRegion>> response_ = getServiceRegions(params).blockingFirst();
                        // The list is copied only on success, so a failed query yields a response
                        // with success false and no result set here.
                        if (response_.isSuccess()) {
                            response.setResult(response_.getResult());
                        }
                        response.setSuccess(response_.isSuccess());
                        return Observable.fromArray(response);
                    }
                });
    }

    /**
     * Emits one response: loads url as a bitmap, uploads its Base64 form, then calls
     * createCurrentService with the uploaded address, each step blocking its subscribing thread.
     */
    @Override
    public Observable<BaseResponse<String>> getServiceConfig(String url) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Three upload slots, all empty by default; only slot 0 is ever filled, the other
                // two are sent as empty strings.
                String[] picArray = new String[]{"", "", ""};
                FutureTarget<Bitmap> future = Glide.with(application)
                        .asBitmap()
                        .load(url)
                        .submit();
                // future.get() blocks until Glide finishes; a load or interrupt failure is only
                // printed, leaving slot 0 empty so the chain still continues.
                try {
                    picArray[0] = BitmapUtils.toBase64((future.get()));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Clears the Glide request in every case so the loaded bitmap target is
                    // released.
                    Glide.with(application).clear(future);
                }
                emitter.onNext(picArray);
                emitter.onComplete();
            }
        })
                .flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(String[] base64_arrays) throws Exception {
                        //上传图片
                        BaseResponse<String> response = new BaseResponse<>();
                        String picUrl = "";
                        // Upload happens only if some slot has data; with all three empty, picUrl
                        // stays empty and the next step reports failure.
                        if (!TextUtils.isEmpty(base64_arrays[0]) || !TextUtils.isEmpty(base64_arrays[1]) || !TextUtils.isEmpty(base64_arrays[2])) {
                            Map<String, String> params = new HashMap<>();
                            params.put("token", AppPrefs.getUserToken());
                            params.put("imgByteStr1", base64_arrays[0]);
                            params.put("imgByteStr2", base64_arrays[1]);
                            params.put("imgByteStr3", base64_arrays[2]);
                            BaseResponse<List<String>> response_ = mRepositoryManager.obtainRetrofitService(MineApiService.class).uploadImage(params).blockingFirst();
                            if (response_.isSuccess()) {
                                // The loop keeps overwriting picUrl, so it ends as the last
                                // returned address, e.g. results [a, b] give b; an empty list
                                // leaves it empty.
                                for (int i = 0; i < response_.getResult().size(); i++) {
                                    picUrl = response_.getResult().get(i);
                                }
                            }
                            // Success is set only when an upload was attempted; the next step
                            // ignores it and checks only the address.
                            response.setSuccess(response_.isSuccess());
                        }
                        response.setResult(picUrl);
                        return Observable.fromArray(response);
                    }
                }).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<String>>>() {
                    @Override
                    public ObservableSource<BaseResponse<String>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                        //服务申请
                        BaseResponse<String> response2 = new BaseResponse<>();
                        // The apply is sent only when the upload produced an address; otherwise
                        // the result is a failure.
                        String url = stringBaseResponse.getResult();
                        if (TextUtils.isEmpty(url)) {
                            response2.setSuccess(false);
                            response2.setMsg("上传图片失败");
                            return Observable.fromArray(response2);
                        }
                        Map<String, String> params = new HashMap<>();
                        //网格ID
                        params.put("govId", AppPrefs.getCurBookId());
                        params.put("address", url);
                        // Blocks on createCurrentService with the govId AppPrefs holds when this
                        // step runs and the uploaded address; an error here rethrows and ends the
                        // Observable with onError.
                        BaseResponse<String> baseResponse = mRepositoryManager.obtainRetrofitService(MineApiService.class).createCurrentService(params).blockingFirst();
                        // The server message is passed on only on success; a failed apply returns
                        // success false with no message set here.
                        if (baseResponse.isSuccess()) {
                            response2.setMsg(baseResponse.getMsg());
                        }
                        response2.setSuccess(baseResponse.isSuccess());
                        // The uploaded address is returned whether or not the apply succeeded.
                        response2.setResult(url);
                        return Observable.fromArray(response2);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Application reference held for Glide loads.
        application = null;
    }

    /**
     * Same flow as getServiceRegionList but the first request is createAllServiceApply; its
     * response is likewise not read before the region query.
     */
    @Override
    public Observable<BaseResponse<List<CurrentServiceRegion>>> queryServiceRegions(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(MineApiService.class).createAllServiceApply(params)
                .flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<List<CurrentServiceRegion>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<CurrentServiceRegion>>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                        BaseResponse<List<CurrentServiceRegion>> response = new BaseResponse<>();
                        //查询需要做服务的网格列表
                        BaseResponse<List<CurrentServiceRegion>> response_ = getServiceRegions(params).blockingFirst();
                        if (response_.isSuccess()) {
                            response.setResult(response_.getResult());
                        }
                        response.setSuccess(response_.isSuccess());
                        return Observable.fromArray(response);
                    }
                });
    }
}
