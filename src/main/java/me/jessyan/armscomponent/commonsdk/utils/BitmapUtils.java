/*
 * Encodes a Bitmap as a Base64 string by compressing it at quality 100 into an in-memory byte
 * stream. The one-argument overload fixes the format to JPEG and hands off to the two-argument
 * form. A null bitmap or an IOException yields null instead of a string.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static String toBase64(Bitmap bitmap) {
        return toBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }

    public static String toBase64(Bitmap bitmap, Bitmap.CompressFormat format) {
        String result = null;
        ByteArrayOutputStream stream = null;
        try {
            if (null != bitmap) {
                stream = new ByteArrayOutputStream();
                // Quality 100 is the top of the 0–100 range; the PNG format is lossless and
                // ignores this value.
                bitmap.compress(format, 100, stream);
                stream.flush();
                stream.close();
                byte[] bytes = stream.toByteArray();
                // Base64.DEFAULT wraps its output into lines, so the returned string contains
                // newline characters.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != stream) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
