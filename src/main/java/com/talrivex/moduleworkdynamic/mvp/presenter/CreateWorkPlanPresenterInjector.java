/*
 * Static setters that assign dependencies to CreateWorkPlanPresenter's package-private fields. The
 * factory calls each of them once after construction. Each setter overwrites its field with the
 * value given, including null.
 */
package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateWorkPlanPresenterInjector {
    /**
     * Must run before any request or permission call, because all of them pass this handler on.
     */
    public static void injectErrorHandler(CreateWorkPlanPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }


    public static void injectApplication(CreateWorkPlanPresenter instance, Application application) {
        instance.application = application;
    }


    public static void injectImageLoader(CreateWorkPlanPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }


    public static void injectAppManager(CreateWorkPlanPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }


    public static void injectRxPermissions(CreateWorkPlanPresenter instance, RxPermissions rxPermissions) {
        instance.rxPermissions = rxPermissions;
    }
}
