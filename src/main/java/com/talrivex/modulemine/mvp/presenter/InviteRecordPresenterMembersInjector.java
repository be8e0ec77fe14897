/*
 * Copies each dependency reference into the matching m-prefixed field of InviteRecordPresenter.
 * These fields must stay visible within this package.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteRecordPresenterMembersInjector {
  /**
   * The argument is stored unchecked, so a null RxErrorHandler from the provider ends up in
   * mErrorHandler.
   */
  public static void injectRxErrorHandler(InviteRecordPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(InviteRecordPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(InviteRecordPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(InviteRecordPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
