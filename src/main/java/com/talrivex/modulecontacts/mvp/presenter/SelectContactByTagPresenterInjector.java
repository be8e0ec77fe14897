/*
 * Assigns the four injected fields of a SelectContactByTagPresenter directly, one static setter
 * each, called from SelectContactByTagPresenterFactory.get.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 此类是注入{@link SelectContactByTagPresenter}对象的注入器
 */
public final class SelectContactByTagPresenterInjector {

    /**
     * This setter is declared first but called second, which changes nothing because each setter
     * touches its own field.
     */
    public static void setApplication(SelectContactByTagPresenter instance, Application application){
        instance.application = application;
    }

    public static void setErrorHandler(SelectContactByTagPresenter instance, RxErrorHandler errorHandler){
        instance.errorHandler = errorHandler;
    }

    public static void setImageLoader(SelectContactByTagPresenter instance, ImageLoader imageLoader){
        instance.imageLoader = imageLoader;
    }

    public static void setAppManager(SelectContactByTagPresenter instance, AppManager appManager){
        instance.appManager = appManager;
    }
}
