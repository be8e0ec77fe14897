/*
 * Four static setters fill SendErrorInfoPresenter's injected fields;
 * SendErrorInfoPresenterFactory.get() calls them in the same order they appear here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link SendErrorInfoPresenter}.
 */
public final class SendErrorInfoPresenterInjector {
  /**
   * A plain field write with no validation, so a null handler is stored as given and a repeated
   * call overwrites the first value.
   */
  public static void injectErrorHandler(SendErrorInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SendErrorInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SendErrorInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SendErrorInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
