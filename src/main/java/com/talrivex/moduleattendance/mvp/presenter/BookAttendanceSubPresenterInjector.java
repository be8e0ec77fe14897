/*
 * Sets the four fields of a BookAttendanceSubPresenter that are filled after construction. Each
 * method stores its argument directly, null included, and replaces any value already there. The
 * presenter's fields must be reachable from this class, so they are not private.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookAttendanceSubPresenterInjector {
  public static void injectErrorHandler(BookAttendanceSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookAttendanceSubPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookAttendanceSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookAttendanceSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
