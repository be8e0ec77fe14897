/*
 * Static setters that write one dependency each into a LoginSetPwdPresenter by direct field
 * assignment, invoked by LoginSetPwdPresenterFactory.get() right after construction. The direct
 * writes mean mErrorHandler, mApplication, mImageLoader and mAppManager must be visible to this
 * package.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginSetPwdPresenterInjector {
  public static void injectErrorHandler(LoginSetPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(LoginSetPwdPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(LoginSetPwdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(LoginSetPwdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
