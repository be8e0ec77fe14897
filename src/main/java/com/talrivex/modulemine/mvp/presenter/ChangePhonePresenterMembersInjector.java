/*
 * Assigns dependencies directly to the package-visible fields mErrorHandler, mApplication,
 * mImageLoader and mAppManager of ChangePhonePresenter. Renaming those fields or making them
 * private breaks these setters.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChangePhonePresenterMembersInjector {
  /**
   * Each setter stores its argument as given, with no null check. The factory calls all four once
   * per presenter, after the constructor.
   */
  public static void injectRxErrorHandler(ChangePhonePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(ChangePhonePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(ChangePhonePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(ChangePhonePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
