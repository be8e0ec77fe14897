/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls. */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** Settings and housekeeping shared by every page. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Deletes what the pages stored on disk: the WebView caches. */
    public static void clearDiskCache(Context context) {
        for (String name : new String[]{"WebView", "org.chromium.android_webview"}) {
            delete(new File(context.getCacheDir(), name));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
