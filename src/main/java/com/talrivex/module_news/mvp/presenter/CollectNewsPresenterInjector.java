/*
 * Writes the four framework collaborators into a CollectNewsPresenter's fields from outside the
 * class, with one static setter for each field. CollectNewsPresenter_Factory.get calls them after
 * the presenter is constructed.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsPresenterInjector {
    /**
     * Assigns without any check, so a null from the provider is stored as is, and a second call
     * replaces the earlier value.
     */
    public static void injectRxErrorHandler(CollectNewsPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.rxErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(CollectNewsPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(CollectNewsPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(CollectNewsPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
