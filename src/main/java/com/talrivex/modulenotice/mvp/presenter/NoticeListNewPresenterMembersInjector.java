/*
 * Static setters that NoticeListNewPresenterFactory.get() uses to store an error handler,
 * application, image loader and app manager in a constructed NoticeListNewPresenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeListNewPresenterMembersInjector {
  public NoticeListNewPresenterMembersInjector() {}

  /**
   * Plain field assignment with no checks: null values are stored, and a null instance throws
   * NullPointerException.
   */
  public static void injectErrorHandler(NoticeListNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoticeListNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoticeListNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoticeListNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
