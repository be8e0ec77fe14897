package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each value straight into the matching MonthViewDetailPresenter field, so those fields
 * must be reachable from this package.
 */
public final class MonthViewDetailPresenter_MembersInjector {
  public static void injectErrorHandler(
      MonthViewDetailPresenter instance, RxErrorHandler errorHandler) {
    // Assigns without a null check, replacing any earlier value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MonthViewDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MonthViewDetailPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MonthViewDetailPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
