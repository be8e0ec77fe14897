/* Stand-in for the ZXing library of uuzuche (com.uuzuche.lib_zxing), which no registry serves: the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Makes QR code pictures; the encoding is done by ZXing's core. */
public final class CodeUtils {
    private CodeUtils() {
    }

    /** The QR code of text, width by height pixels, with logo (if any) in its middle; null if text can't be encoded. */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(withLogo);
            int size = Math.min(width, height) / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size, true);
            canvas.drawBitmap(scaled, (width - size) / 2f, (height - size) / 2f, null);
            bitmap = withLogo;
        }
        return bitmap;
    }
}
