/*
 * Fills a PublishGwdbPresenter's fields one by one with direct assignments.
 * PublishGwdbPresenterFactory.get uses all five after constructing the presenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into PublishGwdbPresenter.
 */
public final class PublishGwdbPresenterInjector {
  /**
   * The handler is written to errorHandler, so that field cannot be private to the presenter.
   */
  public static void setRxErrorHandler(PublishGwdbPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(PublishGwdbPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(PublishGwdbPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(PublishGwdbPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * A null argument is assigned like any other value, overwriting rxPermissions.
   */
  public static void setRxPermissions(PublishGwdbPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
