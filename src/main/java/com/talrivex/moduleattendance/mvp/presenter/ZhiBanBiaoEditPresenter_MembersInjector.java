/*
 * Fills ZhiBanBiaoEditPresenter's four injected fields by direct assignment.
 * ZhiBanBiaoEditPresenterFactory calls these setters after the constructor. The presenter's
 * onDestroy later sets errorHandler and application back to null.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoEditPresenter_MembersInjector {
  public static void injectErrorHandler(ZhiBanBiaoEditPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ZhiBanBiaoEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ZhiBanBiaoEditPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ZhiBanBiaoEditPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
