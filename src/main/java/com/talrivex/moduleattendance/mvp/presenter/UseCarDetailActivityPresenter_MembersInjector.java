/*
 * Fills the four service fields of a constructed UseCarDetailActivityPresenter, each static method
 * doing one direct assignment.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UseCarDetailActivityPresenter_MembersInjector {
  public static void injectErrorHandler(
      UseCarDetailActivityPresenter instance, RxErrorHandler errorHandler) {
    // Writes whatever is passed, null included, and overwrites any earlier value; the field must
    // be reachable from this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UseCarDetailActivityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UseCarDetailActivityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UseCarDetailActivityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
