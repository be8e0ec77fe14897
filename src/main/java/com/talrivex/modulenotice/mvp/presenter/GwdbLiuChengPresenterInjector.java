/*
 * Static setters that write the error handler, application, image loader and app manager into the
 * m-prefixed fields of an existing GwdbLiuChengPresenter. GwdbLiuChengPresenterFactory.get() calls
 * all four after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbLiuChengPresenterInjector {
  public static void injectErrorHandler(GwdbLiuChengPresenter instance,
      RxErrorHandler errorHandler) {
    // A null value is stored without a check. A null instance throws NullPointerException.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(GwdbLiuChengPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(GwdbLiuChengPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbLiuChengPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
