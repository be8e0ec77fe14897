/*
 * Writes the four injected fields of a SelectContactByBookPresenter directly, one static setter
 * each, for SelectContactByBookPresenterFactory.get to call after construction.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link SelectContactByBookPresenter}对象的注入器
 */
public final class SelectContactByBookPresenterInjector {

    /**
     * No argument is checked, so null replaces the current value here and in the other setters.
     */
    public static void setErrorHandler(SelectContactByBookPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setApplication(SelectContactByBookPresenter instance, Application application){
        instance.application = application;
    }

    public static void setImageLoader(SelectContactByBookPresenter instance, ImageLoader imageLoader){
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SelectContactByBookPresenter instance, AppManager appManager){
        instance.appManager = appManager;
    }
}
