/*
 * Writes the five dependencies of a PublishFileCirculPresenter straight into its fields.
 * PublishFileCirculPresenterFactory.get calls each setter once, right after the constructor.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into PublishFileCirculPresenter.
 */
public final class PublishFileCirculPresenterInjector {
  /**
   * The assignment reaches errorHandler directly, so that field must be visible from this package.
   */
  public static void setRxErrorHandler(PublishFileCirculPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(PublishFileCirculPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(PublishFileCirculPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(PublishFileCirculPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the permissions object with no null check, replacing any previous value.
   */
  public static void setRxPermissions(PublishFileCirculPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
