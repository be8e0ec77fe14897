/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: a WebView with the settings, clients, Java objects and script calls the app hands it. */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** What AgentWeb keeps on disk. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Deletes the WebView's disk cache of the app. */
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "WebView"));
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
