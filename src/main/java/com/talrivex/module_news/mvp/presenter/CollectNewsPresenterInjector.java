package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field writes, so the fields must stay package-visible. No null checks.
 */
public final class CollectNewsPresenterInjector {
    public static void injectRxErrorHandler(CollectNewsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(CollectNewsPresenter instance, Application application) {
        instance.application = application;
    }

    /**
     * c_2 is stored as appManager here.
     */
    public static void injectAppManager(CollectNewsPresenter instance, c_2 appManager) {
        instance.appManager = appManager;
    }

    public static void injectImageLoader(CollectNewsPresenter instance, g imageLoader) {
        instance.imageLoader = imageLoader;
    }

}
