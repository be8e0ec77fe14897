package com.talrivex.module_news.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

/**
 * <p>描述：新闻模块专用的 {@link AppLifecycles} (生命周期), 在 GlobalConfiguration 中注册该类后, Module 可以和 App 生命周期同步
 */

public class NewsAppLifecycle implements AppLifecycles {

    /**
     * All three callbacks are empty, so registering this class changes nothing at startup or
     * shutdown.
     */
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }

}
