/*
 * Assigns the four common dependencies directly to a SendSmsInternetPresenter's package-visible
 * fields, so the factory can complete a presenter after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendSmsInternetPresenterInjector {
  /**
   * Each setter overwrites its field unconditionally, so calling one twice keeps only the last
   * value.
   */
  public static void injectRxErrorHandler(SendSmsInternetPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(SendSmsInternetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SendSmsInternetPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SendSmsInternetPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
