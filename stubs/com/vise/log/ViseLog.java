/* Stand-in for ViseLog (com.vise.log), which no registry serves: the members this app calls. */
package com.vise.log;

import android.util.Log;

/** Writes a message to the log. */
public final class ViseLog {
    private static final String TAG = "ViseLog";

    private ViseLog() {
    }

    public static void d(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
