package com.talrivex.moduleattendance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.io.OutputStream;

import standin.AppDriver;

/** The device's camera app: asked for a picture (ACTION_IMAGE_CAPTURE), it writes one where it is asked to and hands it back. */
final class Camera {
    private Camera() {
    }

    /**
     * A camera and the shared storage the app keeps its pictures in (Download/zwt/image, which the
     * app's file provider shares from the storage root), as on a device.
     */
    static void enable() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        try {
            // the provider keeps the roots it worked out; each test has a storage of its own
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void takePicture(AppDriver app) {
        Activity asking = app.top();
        ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new AssertionError("The app asked the camera for nothing: " + (request == null ? null : request.intent));
        }
        Uri out = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(0x30, 0x80, 0xC0));
        // the app's file provider shares the storage root as "external_path"
        if (!"external_path".equals(out.getPathSegments().get(0))) {
            throw new AssertionError("The camera cannot write to " + out);
        }
        java.io.File file = new java.io.File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external_path/".length()));
        try (OutputStream o = new java.io.FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(asking).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        app.settle(1500);
    }
}
