/*
 * Uploads one local image as an attachment and submits a vehicle return. uploadAttachment loads
 * the file at path as a Bitmap through Glide using the injected Application, then encodes it to
 * Base64 into the first of three image slots. It posts all three slots with the user token to
 * getUploadImg and wraps the returned URL in a new BaseResponse. returnVehicle sends its map
 * straight to the API. onDestroy clears the Application that uploadAttachment hands to Glide, so
 * uploads belong before destruction.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.talrivex.moduleattendance.contract.AttachmentModel;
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

public class UserCarReturnModel extends BaseModel implements AttachmentModel {
    Gson gson;
    Application application;

    public UserCarReturnModel(com.jess.arms.integration.IRepositoryManager lifecycles) {
        super(lifecycles);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<String>> uploadAttachment(final String path) {
        return Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                // Slots start as empty strings rather than null, and only slot 0 is filled below,
                // so slots 1 and 2 go out empty.
                String[] images = new String[3];
                images[0] = images[1] = images[2] = "";
                // submit() with no size loads at the original size. futures.get() below blocks
                // this thread until the bitmap is ready or the load fails.
                FutureTarget<Bitmap> futures = Glide.with(application)
                        .asBitmap()
                        .load(path)
                        .submit();

                // A failed or interrupted load is only printed, leaving slot 0 empty. The finally
                // block clears the Glide target in both cases so its bitmap can be released.
                try {
                    images[0] = BitmapUtils.toBase64(futures.get());
                } catch (ExecutionException e1) {
                    e1.printStackTrace();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                } finally {
                    Glide.with(application).clear(futures);
                }

                e.onNext(images);
                e.onComplete();

            }
        }).flatMap(new Function<String[], ObservableSource<BaseResponse<String>>>() {
            @Override
            public ObservableSource<BaseResponse<String>> apply(String[] images) throws Exception {
                BaseResponse<String> baseResponse = new BaseResponse<>();
                String url = "";
                // The upload is skipped when every slot is empty. In that case url stays empty and
                // the success flag is never set on the response.
                if (!(TextUtils.isEmpty(images[0]) && TextUtils.isEmpty(images[1]) && TextUtils.isEmpty(images[2]))) {
                    Map<String, String> params = new HashMap<>();
                    params.put("token", AppPrefs.getUserToken());
                    params.put("imgByteStr1", images[0]);
                    params.put("imgByteStr2", images[1]);
                    params.put("imgByteStr3", images[2]);
                    // blockingFirst holds this thread until the upload reply arrives, and a
                    // network error is thrown here, ending the chain.
                    BaseResponse<List<String>> result = mRepositoryManager.obtainRetrofitService(AttendanceApi.class).getUploadImg(params).blockingFirst();
                    // The last returned url is kept
                    if (result.isSuccess()) {
                        for (int i = 0; i < result.getResult().size(); i++) {
                            url = result.getResult().get(i);
                        }
                    }
                    baseResponse.setSuccess(result.isSuccess());
                }
                baseResponse.setResult(url);
                // fromArray with a single element emits just this one response.
                return Observable.fromArray(baseResponse);
            }
        });
    }

    @Override
    public Observable<BaseResponse<String>> returnVehicle(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(AttendanceApi.class).returnVehice(params);
    }

}
