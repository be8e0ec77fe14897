/*
 * Converts a Bitmap to a Base64 string by compressing it at full quality into an in-memory buffer
 * and then encoding those bytes. The one-argument form fixes the format to JPEG.
 */
package com.talrivex.modulenotice.app.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapBase64Utils {
    /**
     * Bitmap转换成Base64字符串
     *
     * @param compressFormat bitmap要压缩成的格式
     */
    public static String encodeToBase64(Bitmap bitmap, Bitmap.CompressFormat compressFormat) {
        // Stays null, and is returned as null, when the bitmap is null or an IOException occurs.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 asks for the least lossy output; the PNG format ignores the quality
                // value.
                bitmap.compress(compressFormat, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapByte = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so the returned string can
                // span several lines.
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream a second time has no effect, so this cleanup does no
            // harm after the close in the try block.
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

    /**
     * bitmap转成Base64  JPEG格式
     */
    public static String encodeToBase64(Bitmap bitmap) {
        return encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG);
    }
}
