/*
 * Screen that shows the camera face layout; CameraFaceActivity_ViewBinding assigns its preview,
 * face-rectangle and take-photo views into the three fields. initData builds two listeners that
 * only write to the log. One reports the camera permission result and the pixel check, the other
 * reports each detector result. setupActivityComponent is empty, so nothing is injected.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.talrivex.moduleattendance.R;
import com.talrivex.moduleattendance.R2;
import com.vise.face.CameraPreview;
import com.vise.face.DetectorData;
import com.vise.face.FaceRectView;
import com.vise.face.ICameraCheckListener;
import com.vise.face.IDataListener;
import com.vise.log.ViseLog;

public class CameraFaceActivity extends BaseActivity {
    /**
     * CameraFaceActivity_ViewBinding fills these fields by looking up the same ids through R, and
     * it fails if any of them is missing.
     */
    @BindView(R2.id.face_detector_preview)
    CameraPreview faceDetectorPreview;
    @BindView(R2.id.face_detector_face)
    FaceRectView faceDetectorFace;
    @BindView(R2.id.face_detector_take_photo)
    Button faceDetectorTakePhoto;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.attendance_activity_camera_face;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both callbacks only log: the permission flag, the pixel count and each detector result
        // are appended to a fixed prefix.
        ICameraCheckListener checkPermission = new ICameraCheckListener() {
            @Override
            public void checkPermission(boolean isAllowCamera) {
                ViseLog.d("checkPermission" + isAllowCamera);
            }

            @Override
            public void checkPixels(long pixels, boolean isAllowPixels) {
                ViseLog.d("checkPixels" + pixels);
            }
        };
        IDataListener dataCallback = new IDataListener() {
            @Override
            public void onDetectorData(DetectorData detectorData) {
                ViseLog.d("识别数据:" + detectorData);
            }
        };
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
