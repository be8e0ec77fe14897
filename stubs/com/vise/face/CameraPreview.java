/* Stand-in for ViseFace (com.vise.face), which no registry serves: the members this app calls. The camera is a device: this preview hands over a picture. */
package com.vise.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * The camera's preview. There is no camera here: once opened it reports the camera as allowed, shows a
 * plain frame, reports one face in the middle of it, and hands over that frame as the picture taken.
 */
public class CameraPreview extends View {
    private ICameraCheckListener checkListener;
    private IDataListener dataListener;
    private boolean open;

    /** Gets the picture taken, as JPEG bytes. */
    public interface PictureCallback {
        void onPictureTaken(byte[] jpeg);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF37474F);
    }

    public CameraPreview setCheckListener(ICameraCheckListener listener) {
        this.checkListener = listener;
        return this;
    }

    public CameraPreview setDataListener(IDataListener listener) {
        this.dataListener = listener;
        return this;
    }

    /** Starts the preview; the listeners hear of the camera and of the face in view. */
    public void open() {
        open = true;
        if (checkListener != null) {
            checkListener.checkPermission(true);
            checkListener.checkPixels(640L * 480L, true);
        }
        post(() -> {
            if (open && dataListener != null) {
                DetectorData data = new DetectorData();
                int w = Math.max(getWidth(), 4);
                int h = Math.max(getHeight(), 4);
                data.setFaceRectList(new Rect[]{new Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4)});
                data.setLightIntensity(1f);
                dataListener.onDetectorData(data);
            }
        });
    }

    public void close() {
        open = false;
    }

    public void takePicture(PictureCallback callback) {
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.rgb(0x8D, 0x6E, 0x63));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        callback.onPictureTaken(out.toByteArray());
    }
}
