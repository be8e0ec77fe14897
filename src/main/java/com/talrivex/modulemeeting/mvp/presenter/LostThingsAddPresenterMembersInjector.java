/*
 * Writes five dependencies into a LostThingsAddPresenter through static setters, which
 * LostThingsAddPresenterFactory.get() calls once the presenter has been constructed.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter assigns the field directly with no null check, so a repeated call replaces the
 * earlier value. The fields must be accessible from this package for these writes to compile.
 */
public final class LostThingsAddPresenterMembersInjector {
  public static void setErrorHandler(LostThingsAddPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(LostThingsAddPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(LostThingsAddPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(LostThingsAddPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setRxPermissions(LostThingsAddPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
