package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link SendErrorInfoPresenter}.
 */
public final class SendErrorInfoPresenterInjector {
  /**
   * Each method assigns one field directly, so the fields must stay visible to this package. A
   * null argument is kept as given.
   */
  public static void injectErrorHandler(SendErrorInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SendErrorInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SendErrorInfoPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SendErrorInfoPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
