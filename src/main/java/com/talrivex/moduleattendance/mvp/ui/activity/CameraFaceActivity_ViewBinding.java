/*
 * Connects CameraFaceActivity's three annotated fields to views found under a root view, and
 * releases them on unbind. The constructor requires each id to exist with a matching type, so a
 * layout without the preview, the face rectangle or the button fails right there. unbind may be
 * called once: it nulls its target before the fields, so a repeated call throws
 * IllegalStateException.
 */
package com.talrivex.moduleattendance.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.moduleattendance.R;
import com.vise.face.CameraPreview;
import com.vise.face.FaceRectView;

public class CameraFaceActivity_ViewBinding implements Unbinder {
    private CameraFaceActivity target;

    public CameraFaceActivity_ViewBinding(CameraFaceActivity cameraFaceActivity, View view) {
        this.target = cameraFaceActivity;
        cameraFaceActivity.faceDetectorPreview = Utils.findRequiredViewAsType(view, R.id.face_detector_preview, "field 'faceDetectorPreview'", CameraPreview.class);
        cameraFaceActivity.faceDetectorFace = Utils.findRequiredViewAsType(view, R.id.face_detector_face, "field 'faceDetectorFace'", FaceRectView.class);
        cameraFaceActivity.faceDetectorTakePhoto = Utils.findRequiredViewAsType(view, R.id.face_detector_take_photo, "field 'faceDetectorTakePhoto'", Button.class);
    }

    @Override
    public void unbind() {
        CameraFaceActivity cameraFaceActivity = this.target;
        if (cameraFaceActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cameraFaceActivity.faceDetectorPreview = null;
        cameraFaceActivity.faceDetectorFace = null;
        cameraFaceActivity.faceDetectorTakePhoto = null;
    }
}
