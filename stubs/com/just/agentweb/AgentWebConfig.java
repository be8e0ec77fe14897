/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: the members this app calls. */
package com.just.agentweb;

import android.content.Context;

import java.io.File;

/** AgentWeb's settings; the app calls it to drop the web pages cached on disk. */
public final class AgentWebConfig {
    /** The folder under the app's cache where the web views keep their pages. */
    static final String CACHE_DIR = "agentweb-cache";

    private AgentWebConfig() {
    }

    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), CACHE_DIR));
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
