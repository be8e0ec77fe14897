/*
 * Turns a Bitmap into a Base64 string by compressing it into an in-memory byte stream and encoding
 * those bytes. A null bitmap returns null. An IOException is printed and also yields null.
 */
package com.talrivex.modulecontacts.app.helper;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapBase64 {

    public static String encodeToBase64Jpeg(Bitmap bitmap) {
        return encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        String result;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            if (null != bitmap) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 is the highest setting. Formats that ignore quality, such as PNG,
                // are unaffected by it.
                bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();

                byte[] bytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so a caller that needs a
                // single-line string must strip them or pass other flags.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            } else {
                return null;
            }
        } catch (IOException e) {
            result = null;
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second flush and close after
            // the one in the try block are harmless.
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    byteArrayOutputStream = null;
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
