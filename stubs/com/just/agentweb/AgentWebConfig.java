/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls, over Android's WebView. */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

/** Web-wide settings: clearing what web pages have cached on disk. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        new WebView(context).clearCache(true);
        delete(context.getDir("webview", Context.MODE_PRIVATE));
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
