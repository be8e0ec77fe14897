package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters the factory calls after construction. Each one overwrites the target field with
 * the given value, null included, without any check.
 */
public final class ContactOftenPresenterInjector {

    public static void setErrorHandler(ContactOftenPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void setApplication(ContactOftenPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void setImageLoader(ContactOftenPresenter instance, c_2 imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void setAppManager(ContactOftenPresenter instance, g appManager) {
        instance.mAppManager = appManager;
    }

}
