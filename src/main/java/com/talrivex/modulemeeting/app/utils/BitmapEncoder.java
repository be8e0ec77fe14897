/*
 * Turns a Bitmap into a Base64 string by compressing it into an in-memory byte stream and encoding
 * those bytes; the one-argument form picks JPEG.
 */
package com.talrivex.modulemeeting.app.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapEncoder {

    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips all work, and the method returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail for lossy formats such as JPEG.
                bitmap.compress(compressFormat, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT splits the output into lines, so the returned string contains
                // newlines.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String encodeToBase64(Bitmap bitmap) {
        return encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }
}
