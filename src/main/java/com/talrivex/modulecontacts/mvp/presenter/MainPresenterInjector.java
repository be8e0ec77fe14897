/*
 * Assigns MainPresenter's four injected fields through static methods, which
 * MainPresenterFactory.get() calls right after construction.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link MainPresenter}.
 */
public final class MainPresenterInjector {
  /**
   * Each method is a plain field write: there is no null check, and a second call replaces the
   * earlier value.
   */
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
