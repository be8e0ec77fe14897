/*
 * Assigns the four framework services of a GengDuoZhiBanBiaoActivityPresenter after construction,
 * with one static setter per field.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GengDuoZhiBanBiaoActivityPresenter_MembersInjector {
  public static void injectErrorHandler(
      GengDuoZhiBanBiaoActivityPresenter instance, RxErrorHandler errorHandler) {
    // A plain field write within the package: null is stored as given, and calling it again
    // replaces the earlier handler.
    instance.errorHandler = errorHandler;
  }

  /**
   * Same direct assignment; the presenter keeps whatever application the last call passed.
   */
  public static void injectApplication(GengDuoZhiBanBiaoActivityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GengDuoZhiBanBiaoActivityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GengDuoZhiBanBiaoActivityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
