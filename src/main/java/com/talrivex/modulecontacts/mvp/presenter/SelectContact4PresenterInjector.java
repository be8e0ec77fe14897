/*
 * Assigns the RxErrorHandler, Application, ImageLoader and AppManager fields of an already
 * constructed SelectContact4Presenter, one static setter per field.
 * SelectContact4Presenter_Factory.get() calls all four after the constructor returns, so the
 * presenter must not need these fields while it is being constructed.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContact4PresenterInjector {

    public static void setErrorHandler(SelectContact4Presenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SelectContact4Presenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(SelectContact4Presenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SelectContact4Presenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
