/*
 * Assigns the RxErrorHandler, Application, ImageLoader and AppManager fields of an already
 * constructed SelectContact2Presenter, one static setter per field. Each setter writes its field
 * directly with no null check. Whatever value is passed, including null, is stored and replaces
 * any earlier value.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContact2PresenterInjector {

    public static void setErrorHandler(SelectContact2Presenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SelectContact2Presenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(SelectContact2Presenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SelectContact2Presenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
