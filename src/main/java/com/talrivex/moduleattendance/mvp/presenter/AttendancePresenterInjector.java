/*
 * Writes the error handler, Application, ImageLoader and AppManager into an AttendancePresenter
 * after it is built. Each is a plain field assignment that overwrites any earlier value and
 * accepts null. Being set from another class, these fields cannot be private.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AttendancePresenterInjector {
  public static void injectErrorHandler(AttendancePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AttendancePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AttendancePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AttendancePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
