/*
 * Static setters that write the error handler, application, image loader and app manager into the
 * fields of an existing SWGLDetailNewPresenter. SWGLDetailNewPresenterFactory.get() calls all four
 * after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLDetailNewPresenterInjector {
  public static void injectErrorHandler(SWGLDetailNewPresenter instance,
      RxErrorHandler errorHandler) {
    // A null value is stored as is. A null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SWGLDetailNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SWGLDetailNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SWGLDetailNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
