package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter assigns one field of the given presenter directly. A null instance throws
 * NullPointerException.
 */
public final class UseCarDetailActivityPresenter_MembersInjector {
  public static void injectErrorHandler(
      UseCarDetailActivityPresenter instance, RxErrorHandler errorHandler) {
    // A later call replaces the earlier value, null included.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UseCarDetailActivityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UseCarDetailActivityPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UseCarDetailActivityPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
