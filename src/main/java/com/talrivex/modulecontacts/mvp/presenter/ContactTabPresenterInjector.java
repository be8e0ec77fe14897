/*
 * Assigns a ContactTabPresenter's four injected fields directly, one static setter each, for
 * ContactTabPresenterFactory.get.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link ContactTabPresenter}对象的注入器
 */
public final class ContactTabPresenterInjector {

    /**
     * Declared before setErrorHandler but called after it. The order has no effect because each
     * setter writes a different field.
     */
    public static void setApplication(ContactTabPresenter instance, Application application){
        instance.application = application;
    }

    /**
     * Null is stored like any other value, since no setter checks its argument.
     */
    public static void setErrorHandler(ContactTabPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setImageLoader(ContactTabPresenter instance, ImageLoader imageLoader){
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(ContactTabPresenter instance, AppManager appManager){
        instance.appManager = appManager;
    }
}
