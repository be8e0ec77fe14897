/*
 * Four static setters, one per package-private presenter field, which the presenter factory calls
 * right after construction. Each writes its value as given, null included, and the class keeps no
 * state.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoTongXunLuSubPresenter_MembersInjector {

  public static void injectErrorHandler(ZhiBanBiaoTongXunLuSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * application must be set before queryWorkScheduling, which uses it to obtain the API service.
   */
  public static void injectApplication(ZhiBanBiaoTongXunLuSubPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ZhiBanBiaoTongXunLuSubPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ZhiBanBiaoTongXunLuSubPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
