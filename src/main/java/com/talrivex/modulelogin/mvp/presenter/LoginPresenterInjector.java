/*
 * Static setters that store one dependency each into a LoginPresenter by plain field assignment,
 * called from LoginPresenterFactory.get() after construction. They cover the four fields the other
 * presenters also take plus mRxPermissions, and because they assign fields directly, those fields
 * must remain accessible from this package.
 */
package com.talrivex.modulelogin.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterInjector {
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectRxPermissions(LoginPresenter instance, RxPermissions rxPermissions) {
    instance.mRxPermissions = rxPermissions;
  }
}
