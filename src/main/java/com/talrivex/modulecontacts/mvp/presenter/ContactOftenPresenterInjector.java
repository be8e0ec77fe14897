/*
 * Assigns the RxErrorHandler, Application, ImageLoader and AppManager fields of a
 * ContactOftenPresenter that has already been built. There is one static setter per field.
 * ContactOftenPresenter_Factory.get() calls all four right after the constructor, so these fields
 * are still unset while the presenter's constructor runs.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactOftenPresenterInjector {

    public static void setErrorHandler(ContactOftenPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(ContactOftenPresenter instance, Application application) {
        instance.application = application;
    }

    public static void setImageLoader(ContactOftenPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ContactOftenPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
