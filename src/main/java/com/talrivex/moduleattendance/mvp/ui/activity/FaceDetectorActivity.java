/*
 * Runs a camera face capture whose detector callbacks draw face rectangles and switch the capture
 * button on and off. A tap hands the JPEG bytes to enterFace, which chains two API calls: an image
 * upload, then a call that binds the returned file name to the phone number. The uploading flag is
 * shared between the detector callback and the request callbacks, and it keeps the button disabled
 * while a request is in flight. The camera is opened in initData and closed in onDestroy.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.mvp.model.config.api.AttendanceApi;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vise.face.CameraPreview;
import com.vise.face.DetectorData;
import com.vise.face.FaceRectView;
import com.vise.face.ICameraCheckListener;
import com.vise.face.IDataListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.ValueHolder;
import me.jessyan.armscomponent.commonsdk.http.entity.BaseResponse;
import me.jessyan.armscomponent.commonsdk.utils.AppPrefs;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 手机拍照录入人脸: the camera preview frames the face; "拍照录入" takes the picture, uploads it and sets
 * it as the device photo of the person whose phone came in the extra "userPhone". On success the
 * face-entry pages close (event 90000 on "attendance/page").
 */
public class FaceDetectorActivity extends BaseActivity {
    CameraPreview faceDetectorPreview;
    FaceRectView faceDetectorFace;
    Button faceDetectorTakePhoto;

    /**
     * Read once in initData and sent as the phone in the second request; it may be null if the
     * extra was not given.
     */
    private String userPhone;
    /**
     * Set when a request starts and cleared only on failure, so detector frames cannot re-enable
     * the button during an upload.
     */
    private boolean uploading;

    /**
     * Left empty, so nothing is injected; enterFace fetches the API service itself from the app
     * component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.attendance_activity_camera_face;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userPhone = getIntent().getStringExtra("userPhone");
        faceDetectorPreview = findViewById(R.id.face_detector_preview);
        faceDetectorFace = findViewById(R.id.face_detector_face);
        faceDetectorTakePhoto = findViewById(R.id.face_detector_take_photo);
        faceDetectorTakePhoto.setText("拍照录入");
        // The photo can be taken once the preview has a face in view.
        faceDetectorTakePhoto.setEnabled(false);
        // A denied camera permission only shows a toast. The button then stays disabled, because
        // no detector data arrives to enable it.
        faceDetectorPreview.setCheckListener(new ICameraCheckListener() {
            @Override
            public void checkPermission(boolean isAllowCamera) {
                if (!isAllowCamera) {
                    ToastUtils.showShort("请开启相机权限后重试");
                }
            }

            @Override
            public void checkPixels(long pixels, boolean isSupportPixels) {
            }
        }).setDataListener(new IDataListener() {
            @Override
            public void onDetectorData(DetectorData detectorData) {
                faceDetectorFace.drawFaceRect(detectorData);
                // Re-evaluated on every detector frame. For example, with one face in view and no
                // upload running, the button is enabled; once the face leaves the frame, it is
                // disabled again.
                faceDetectorTakePhoto.setEnabled(!uploading && detectorData.getFacesCount() > 0);
            }
        });
        // takePicture delivers the captured JPEG bytes to enterFace.
        faceDetectorTakePhoto.setOnClickListener(v -> faceDetectorPreview.takePicture(this::enterFace));
        // Opened after both listeners are attached so the first callbacks reach them.
        faceDetectorPreview.open();
    }

    /** Uploads the picture, then sets the uploaded picture as the person's device photo. */
    private void enterFace(byte[] jpeg) {
        AttendanceApi api = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(AttendanceApi.class);
        Map<String, String> upload = new HashMap<>();
        upload.put("token", AppPrefs.getUserToken());
        // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the form value.
        upload.put("imgByteStr1", Base64.encodeToString(jpeg, Base64.NO_WRAP));
        // Only the first image slot is filled; the other two are sent as empty strings.
        upload.put("imgByteStr2", "");
        upload.put("imgByteStr3", "");
        // The flag and the button are set before the request starts, so a second tap cannot start
        // a parallel upload.
        uploading = true;
        faceDetectorTakePhoto.setEnabled(false);
        api.getUploadImg(upload)
                .flatMap(response -> {
                    List<String> names = response.getResult();
                    // On a failed or empty upload, the chain skips the photo call and passes on a
                    // fresh response that carries only the upload's message, which onNext then
                    // handles.
                    if (!response.isSuccess() || names == null || names.isEmpty()) {
                        BaseResponse failed = new BaseResponse();
                        failed.setMsg(response.getMsg());
                        return io.reactivex.Observable.just(failed);
                    }
                    Map<String, Object> photo = new HashMap<>();
                    photo.put("phone", userPhone);
                    // When the upload returns several names, the last one becomes the photo.
                    photo.put("photo", names.get(names.size() - 1));
                    return api.setDeviceMemberPhoto(photo);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            ToastUtils.showShort("人脸录入成功");
                            // Other attendance pages listen on this tag; the value 90000 tells
                            // them to close.
                            EventBus.getDefault().post(new ValueHolder(90000), "attendance/page");
                            finish();
                        } else {
                            ToastUtils.showShort(response.getMsg());
                            // Clearing the flag and re-enabling the button allows a retry after a
                            // failed response.
                            uploading = false;
                            faceDetectorTakePhoto.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the shared rxErrorHandler before the
                        // button is re-enabled for a retry.
                        super.onError(t);
                        uploading = false;
                        faceDetectorTakePhoto.setEnabled(true);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases the camera before the base class finishes tearing down.
        faceDetectorPreview.close();
        super.onDestroy();
    }
}
