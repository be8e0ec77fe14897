/* Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork), which no registry serves: the members this app calls. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/** Crops the input at once, as {@link UCrop} describes, and returns the output's address. */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream is = getContentResolver().openInputStream(input)) {
            Bitmap source = BitmapFactory.decodeStream(is);
            if (source == null) {
                throw new IllegalArgumentException("Not a picture: " + input);
            }
            int w = source.getWidth();
            int h = source.getHeight();
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) {
                    w = Math.round(h * ax / ay);
                } else {
                    h = Math.round(w * ay / ax);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            int maxW = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxH = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
                float scale = Math.min((float) maxW / w, (float) maxH / h);
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(w * scale), Math.round(h * scale), true);
            }
            try (OutputStream os = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // Only the output address goes back here, while uCrop's own result also carries the
            // crop's aspect ratio, the image's width and height and its offsets, so a caller
            // reading those extras gets their defaults.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
