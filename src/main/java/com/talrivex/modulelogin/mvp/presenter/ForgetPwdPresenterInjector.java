/*
 * Static setters, each storing one dependency into a ForgetPwdPresenter by direct field
 * assignment, called by ForgetPwdPresenterFactory.get() right after the presenter is constructed.
 * Because they assign mErrorHandler, mApplication, mImageLoader and mAppManager directly, those
 * fields must stay visible from this package.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPwdPresenterInjector {
  public static void injectErrorHandler(ForgetPwdPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(ForgetPwdPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ForgetPwdPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ForgetPwdPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
