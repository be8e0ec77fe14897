/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the members this app calls. */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Keeps the screen's metrics, which the charts use to turn dp into pixels. */
public final class Utils {
    private static DisplayMetrics metrics;

    private Utils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) {
        return metrics == null ? dp : dp * metrics.density;
    }
}
