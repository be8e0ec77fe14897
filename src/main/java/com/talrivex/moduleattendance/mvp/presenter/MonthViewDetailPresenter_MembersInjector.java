/*
 * Sets the error handler, application, image loader and app manager on an existing
 * MonthViewDetailPresenter by writing its fields directly.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MonthViewDetailPresenter_MembersInjector {
  public static void injectErrorHandler(
      MonthViewDetailPresenter instance, RxErrorHandler errorHandler) {
    // The write needs the field to be non-private; there is no check, so a null argument leaves
    // the field null.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MonthViewDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MonthViewDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MonthViewDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
