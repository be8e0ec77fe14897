/*
 * Writes each injected dependency straight into a XinZengZhiBanBiaoActivityPresenter field, one
 * static setter per field. XinZengZhiBanBiaoActivityPresenterFactory calls all four right after
 * the constructor. These fields are therefore unset during construction and set before get()
 * returns.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class XinZengZhiBanBiaoActivityPresenter_MembersInjector {
  public static void injectErrorHandler(XinZengZhiBanBiaoActivityPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(XinZengZhiBanBiaoActivityPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(XinZengZhiBanBiaoActivityPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(XinZengZhiBanBiaoActivityPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
