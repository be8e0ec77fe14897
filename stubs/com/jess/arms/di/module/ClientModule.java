/* Stand-in for the MVPArms framework (com.jess.arms), which no registry serves: the members this app calls. */
package com.jess.arms.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ClientModule {
    private ClientModule() {
    }

    /** Adjusts the app's Retrofit before it is built. */
    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** Adjusts the app's OkHttpClient before it is built. */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Adjusts the response cache; a configuration that returns null keeps the default. */
    public interface RxCacheConfiguration {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
