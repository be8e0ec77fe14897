/*
 * Static setters that NoticeListPresenterFactory.get() uses to store an error handler,
 * application, image loader and app manager in a constructed NoticeListPresenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeListPresenterMembersInjector {
  public NoticeListPresenterMembersInjector() {}

  /**
   * Each setter is a single assignment with no checks: nulls are stored, and a null instance
   * throws NullPointerException.
   */
  public static void injectErrorHandler(NoticeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoticeListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoticeListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoticeListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
