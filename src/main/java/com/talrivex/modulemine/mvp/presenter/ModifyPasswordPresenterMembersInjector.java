/*
 * Assigns dependencies directly to the unprefixed package-visible fields of
 * ModifyPasswordPresenter: errorHandler, application, imageLoader and appManager. Each value is
 * stored exactly as received.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPasswordPresenterMembersInjector {
  /**
   * The factory calls this first. Because no check is made, a null handler from the provider is
   * stored without complaint.
   */
  public static void injectRxErrorHandler(ModifyPasswordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModifyPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ModifyPasswordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ModifyPasswordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
