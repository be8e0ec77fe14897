/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class AppModule {
    private AppModule() {
    }

    /** Adjusts the app's one Gson before it is built. */
    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
