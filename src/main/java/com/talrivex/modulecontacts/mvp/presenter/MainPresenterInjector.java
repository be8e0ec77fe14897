package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link MainPresenter}.
 */
public final class MainPresenterInjector {
  /**
   * These assign fields directly, so the fields must stay visible to this package. Null is stored
   * without a check.
   */
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
