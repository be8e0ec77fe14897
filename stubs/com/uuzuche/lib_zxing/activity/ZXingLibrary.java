/* Stand-in for the ZXing scanner library (com.uuzuche.lib_zxing), which no registry serves: the members this app calls. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

/** Keeps the screen's metrics, which the scanner's frame is sized from. */
public final class ZXingLibrary {
    static DisplayMetrics displayMetrics;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }
}
