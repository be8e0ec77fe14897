/*
 * Assigns four dependencies directly onto a SendSmsPhonePresenter's fields.
 * SendSmsPhonePresenterFactory.get calls each one after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into SendSmsPhonePresenter.
 */
public final class SendSmsPhonePresenterInjector {
  /**
   * The handler goes into errorHandler, which must be reachable from this package for the write to
   * compile.
   */
  public static void setRxErrorHandler(SendSmsPhonePresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(SendSmsPhonePresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(SendSmsPhonePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(SendSmsPhonePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
