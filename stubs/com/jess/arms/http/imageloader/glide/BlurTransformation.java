/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.http.imageloader.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs a picture with a box blur of the given radius, across then down. */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two box-blur passes, one along rows and one down columns, take the place of the FastBlur
        // stack blur that the MVPArms class applies, so the picture looks different.
        blur(pixels, w, h, 1, w);
        blur(pixels, h, w, w, 1);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each run of {@code length} pixels, {@code step} apart, over 2 * radius + 1 neighbours. */
    private void blur(int[] p, int length, int runs, int step, int runStep) {
        int[] line = new int[length];
        for (int r = 0; r < runs; r++) {
            int base = r * runStep;
            for (int i = 0; i < length; i++) {
                line[i] = p[base + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                p[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
