package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * These are direct field writes with no validation. Null is kept as given, and a repeated call
 * overwrites the earlier value.
 */
public final class SwglTongGuoPresenterInjector {
  public static void injectErrorHandler(SwglTongGuoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SwglTongGuoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SwglTongGuoPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SwglTongGuoPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
