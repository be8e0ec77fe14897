/*
 * Static setters that write the error handler, application, image loader, app manager and
 * RxPermissions into the fields of an existing SWGLDetailPresenter.
 * SWGLDetailPresenterFactory.get() calls all five right after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLDetailPresenterInjector {
  public static void injectErrorHandler(SWGLDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SWGLDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SWGLDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SWGLDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(SWGLDetailPresenter instance,
      RxPermissions rxPermissions) {
    // The field is set only here, after construction, so the presenter's constructor cannot use
    // rxPermissions.
    instance.rxPermissions = rxPermissions;
  }
}
