/*
 * Static setters that write the error handler, application, image loader and app manager into the
 * fields of an existing SwglLiuChengPresenter. SwglLiuChengPresenterFactory.get() calls all four
 * after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwglLiuChengPresenterInjector {
  public static void injectErrorHandler(SwglLiuChengPresenter instance,
      RxErrorHandler errorHandler) {
    // A null value is stored without a check. A null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SwglLiuChengPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SwglLiuChengPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SwglLiuChengPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
