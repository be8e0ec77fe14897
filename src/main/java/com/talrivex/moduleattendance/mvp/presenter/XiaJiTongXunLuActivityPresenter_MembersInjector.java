/*
 * Writes the error handler, application, image loader and app manager into an already built
 * XiaJiTongXunLuActivityPresenter, with one static method each.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XiaJiTongXunLuActivityPresenter_MembersInjector {
  public static void injectErrorHandler(
      XiaJiTongXunLuActivityPresenter instance, RxErrorHandler errorHandler) {
    // Direct assignment with no null check; a repeat call overwrites the value, and the field has
    // to be visible from this package.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(XiaJiTongXunLuActivityPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(XiaJiTongXunLuActivityPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(XiaJiTongXunLuActivityPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
