/*
 * Static setters that assign one dependency each to LoginVerifyPresenter's package-private
 * errorHandler, application, imageLoader and appManager fields, called by
 * LoginVerifyPresenterFactory.get() right after construction. Unlike the other injectors here,
 * they target the fields declared in the presenter class itself, not m-prefixed ones.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginVerifyPresenterInjector {
  public static void injectErrorHandler(LoginVerifyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoginVerifyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoginVerifyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoginVerifyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
