/*
 * Sets the error handler, Application, ImageLoader and AppManager on a SelectUserCarPresenter
 * after it is built. Each uses a one-line static method that assigns directly, accepts null and
 * overwrites any earlier value. The fields cannot be private since this class writes them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectUserCarPresenterInjector {
  public static void injectErrorHandler(SelectUserCarPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SelectUserCarPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SelectUserCarPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SelectUserCarPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
