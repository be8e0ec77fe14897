/*
 * Writes SplashPresenter's injected fields by direct assignment, one static method per field, with
 * no null checks; a repeat call overwrites the earlier value.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection helpers for {@link SplashPresenter}.
 */
public final class SplashPresenterMembers {
  public static void injectErrorHandler(SplashPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SplashPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SplashPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SplashPresenter instance, AppManager activityStack) {
    instance.activityStack = activityStack;
  }

  /**
   * Stores the RxPermissions object in the presenter's permissions field. SplashPresenterFactory
   * calls this last, after the other four inject methods.
   */
  public static void injectRxPermissions(SplashPresenter instance, RxPermissions permissions) {
    instance.permissions = permissions;
  }
}
