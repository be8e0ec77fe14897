/*
 * Fills in the five fields that a GwdbDetailPresenter receives after construction: error handler,
 * application, image loader, app manager and RxPermissions. Each static method is a bare
 * assignment with no null check, so a null argument is stored as null. Calling a method a second
 * time replaces the value set earlier.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state of its own. The target fields must stay reachable from this package, or these
 * assignments will not compile.
 */
public final class GwdbDetailPresenterMembersInjector {
  public static void injectErrorHandler(GwdbDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(GwdbDetailPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
