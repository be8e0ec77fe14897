/*
 * Each static method assigns one value directly to a package-visible field of a
 * QingJiaListPresenter. QingJiaListPresenterFactory.get calls all four once per presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingJiaListPresenterInjector {
  /**
   * No null check; a repeated call keeps only the last value passed.
   */
  public static void setRxErrorHandler(QingJiaListPresenter qingJiaListPresenter,
      RxErrorHandler rxErrorHandler) {
    qingJiaListPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(QingJiaListPresenter qingJiaListPresenter,
      Application application) {
    qingJiaListPresenter.application = application;
  }

  public static void setImageLoader(QingJiaListPresenter qingJiaListPresenter,
      ImageLoader imageLoader) {
    qingJiaListPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(QingJiaListPresenter qingJiaListPresenter,
      AppManager appManager) {
    qingJiaListPresenter.appManager = appManager;
  }
}
