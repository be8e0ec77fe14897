/*
 * Wraps the driving-licence endpoints of AttendanceApi. Reading, deleting and the call behind
 * cancelLicense pass straight through to the service. removeAttachment instead chains three steps.
 * It loads the image at the given path through Glide and Base64-encodes it, uploads the encoded
 * image, and then sends the returned value as the new licence in an update request. Both network
 * calls in that chain use blockingFirst inside flatMap, so they run on whichever thread the chain
 * is subscribed on.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.LicenseActionModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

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

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

/**
 * Describe: 我的驾驶证获取
 */
public class MyDriverLicenseModel extends BaseModel implements LicenseActionModel {

    Gson gson;
    Application application;

    /*---------------------------------------方法---------------------------------------*/

    public MyDriverLicenseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Glide in removeAttachment takes its context from this field.
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<MyLicenseInfo>> getLicenseInfo() {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getDrivingLicense();
    }

    @Override
    public Observable<BaseResponse<Object>> removeAttachment(final String imgPath) {
        //目前只支持3张图片认证
        Observable<String[]> fileObservable = Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // The array has three slots to match the three upload parameters, but only the
                // first is ever filled. The other two stay empty strings.
                String[] imgStrArr = new String[]{"", "", ""};
                FutureTarget<Bitmap> future = Glide.with(application).
                        asBitmap()
                        .load(imgPath)
                        .submit();
                // A load failure is only printed. Slot 0 stays empty and the array is still
                // emitted, which makes the next step skip the upload.
                try {
                    imgStrArr[0] = BitmapUtils.toBase64(future.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Clearing the future in finally releases Glide's target whether or not the
                    // load succeeded.
                    Glide.with(application).clear(future);
                }
                emitter.onNext(imgStrArr);
                emitter.onComplete();
            }
        });
        return fileObservable.flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] imgStrArr) throws Exception {
                BaseResponse<String> base = new BaseResponse<>();

                String value = "";
                // The upload runs only if at least one slot is non-empty. Otherwise value stays ""
                // and the success flag keeps the BaseResponse default.
                if (!TextUtils.isEmpty(imgStrArr[0]) || !TextUtils.isEmpty(imgStrArr[1]) || !TextUtils.isEmpty(imgStrArr[2])) {
                    // 调起图片上传接口进行数据上传
                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("token", AppPrefs.getUserToken());
                    paramMap.put("imgByteStr1", imgStrArr[0]);
                    paramMap.put("imgByteStr2", imgStrArr[1]);
                    paramMap.put("imgByteStr3", imgStrArr[2]);
                    BaseResponse<List<String>> response = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getUploadImg(paramMap).blockingFirst();
                    if (response.isSuccess()) {
                        // When the server returns several strings, the loop leaves value set to
                        // the last one. An empty result list leaves it "".
                        for (int i = 0; i < response.getResult().size(); i++) {
                            value = response.getResult().get(i);
                        }
                    }
                    base.setSuccess(response.isSuccess());
                }
                base.setResult(value);
                return Observable.fromArray(base);
            }
        }).flatMap(new Function<BaseResponse<String>, ObservableSource<BaseResponse<Object>>>() {
            @Override
            public ObservableSource<BaseResponse<Object>> apply(@NonNull BaseResponse<String> stringBaseResponse) throws Exception {
                BaseResponse<Object> base = new BaseResponse<>();

                String value = stringBaseResponse.getResult();
                Map<String, String> paramMap = new HashMap<>();
                // The update request is always sent, even when value is empty because nothing was
                // uploaded.
                paramMap.put("DrivingLicense", value);
                BaseResponse<String> response = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).updateDrivingLicense(paramMap).blockingFirst();
                if (response.isSuccess()) {
                    response.setResult(response.getResult());
                }
                // Only the update's code, message and success flag reach the caller. The result
                // stays unset.
                base.setCode(response.getCode());
                base.setMsg(response.getMsg());
                base.setSuccess(response.isSuccess());
                return Observable.fromArray(base);
            }
        });
    }

    @Override
    public Observable<BaseResponse<MyLicenseInfo>> deleteLicense() {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .delDrivingLicense();
    }

    @Override
    public Observable<BaseResponse<Object>> cancelLicense() {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .getDrivingLicenseBean();
    }
}
