/*
 * Static setters that write an error handler, application, image loader and app manager straight
 * into the fields of an already-built GwdbTongGuoPresenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbTongGuoPresenterMembersInjector {
  public GwdbTongGuoPresenterMembersInjector() {}

  /**
   * Assigns without any check, so a null handler is stored as given, while a null instance throws
   * NullPointerException.
   */
  public static void injectErrorHandler(GwdbTongGuoPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(GwdbTongGuoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(GwdbTongGuoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbTongGuoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
