/*
 * Stores the error handler, Application, ImageLoader and AppManager into a
 * QingjiaDetailPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager fields. Each
 * is a direct assignment with no null check that overwrites earlier values. Those fields must be
 * non-private for this class to write them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaDetailPresenterInjector {
  public static void injectErrorHandler(QingjiaDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(QingjiaDetailPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(QingjiaDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(QingjiaDetailPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
