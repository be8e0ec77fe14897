/*
 * Static setters that write the error handler, application, image loader and app manager into the
 * fields of an existing SwglTongGuoPresenter. SwglTongGuoPresenterFactory.get() calls all four
 * after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwglTongGuoPresenterInjector {
  public static void injectErrorHandler(SwglTongGuoPresenter instance,
      RxErrorHandler errorHandler) {
    // A null value is stored as is. A null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SwglTongGuoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SwglTongGuoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SwglTongGuoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
