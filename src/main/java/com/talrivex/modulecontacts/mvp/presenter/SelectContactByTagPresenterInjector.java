package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link SelectContactByTagPresenter}对象的注入器
 */
public final class SelectContactByTagPresenterInjector {

    /**
     * Each setter writes one presenter field directly, with no null check. The factory calls all
     * four before the instance leaves get().
     */
    public static void setApplication(SelectContactByTagPresenter instance, Application application){
        instance.application = application;
    }

    public static void setErrorHandler(SelectContactByTagPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setAppManager(SelectContactByTagPresenter instance, c_2 appManager){
        instance.imageLoader = appManager;
    }

    public static void setImageLoader(SelectContactByTagPresenter instance, g imageLoader){
        instance.appManager = imageLoader;
    }
}
