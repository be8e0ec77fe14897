/*
 * Driving-licence data source: reads and updates the user's licence record through AttendanceApi
 * and checks a licence image. getLicenseStatus loads the image at imgUrl with Glide, encodes it as
 * Base64 and posts it with the user token to the upload endpoint. It returns the last string of
 * the reply. Work starts on subscription and blocks the subscribing thread for both the image load
 * and the upload.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.LicenseModel;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.armscomponent.commonsdk.utils.BitmapUtils;
import me.jessyan.armscomponent.commonservice.attendance.bean.MyLicenseInfo;

public class DriverLicenseDetailModel extends BaseModel implements LicenseModel {
    Application application;
    Gson gson;

    public DriverLicenseDetailModel(com.jess.arms.integration.IRepositoryManager aReappLifecycles) {
        super(aReappLifecycles);
    }

    @Override
    public Observable<BaseResponse<String>> getLicenseStatus(String imgUrl) {

        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // The three slots match the three image fields of the request. Only the first is
                // filled here, so the other two stay empty strings.
                String[] rtnStr = new String[]{"", "", ""};
                FutureTarget<Bitmap> bitmapFuture = Glide.with(application)
                        .asBitmap()
                        .load(imgUrl)
                        .submit();
                // get() waits for Glide to finish. On a load failure or interruption the stack
                // trace is printed and slot 0 stays empty, so the chain still emits instead of
                // erroring.
                try {
                    rtnStr[0] = BitmapUtils.toBase64(bitmapFuture.get());
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Releases the Glide request and its bitmap whether or not the load worked.
                    Glide.with(application).clear(bitmapFuture);
                }
                emitter.onNext(rtnStr);
                emitter.onComplete();
            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] strings) throws Exception {
                // Starts with a blank response. Success is set only when the upload is tried, and
                // the result falls back to the empty string.
                BaseResponse<String> rtnBaseResponse = new BaseResponse<>();
                String singleReturn = "";
                // Skips the upload when all three slots are empty, which here means the image
                // failed to load. The blank response is then emitted without calling the server.
                if (!(TextUtils.isEmpty(strings[0])
                        && TextUtils.isEmpty(strings[1])
                        && TextUtils.isEmpty(strings[2])
                )) {
                    Map<String, String> param = new HashMap<>();
                    param.put("token", AppPrefs.getUserToken());
                    param.put("imgByteStr1", strings[0]);
                    param.put("imgByteStr2", strings[1]);
                    param.put("imgByteStr3", strings[2]);
                    BaseResponse<List<String>> response = mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                            .getUploadImg(param).blockingFirst();
                    // The loop keeps only the last list entry: ["a", "b"] yields "b", and an empty
                    // list leaves the result empty.
                    if (response.isSuccess()) {
                        for (int i = 0; i < response.getResult().size(); i++) {
                            singleReturn = response.getResult().get(i);
                        }
                    }
                    rtnBaseResponse.setSuccess(response.isSuccess());
                }
                rtnBaseResponse.setResult(singleReturn);
                return Observable.fromArray(rtnBaseResponse);
            }
        });


    }

    @Override
    public Observable<BaseResponse<String>> updateDrivingLicense(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class)
                .updateDrivingLicense(param);
    }

    @Override
    public void onDestroy() {
        // Clears, after the BaseModel cleanup, the Application reference that getLicenseStatus
        // passes to Glide.
        super.onDestroy();
        application = null;
    }

    @Override
    public Observable<BaseResponse<MyLicenseInfo>> getMyLicenseInfo() {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getDrivingLicense();
    }

}
