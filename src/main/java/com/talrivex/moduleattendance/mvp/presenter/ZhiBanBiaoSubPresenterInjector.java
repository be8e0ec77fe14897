/*
 * Each static method writes one dependency directly into a package-visible field of a
 * ZhiBanBiaoSubPresenter. ZhiBanBiaoSubPresenterFactory.get calls all four once for each new
 * presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoSubPresenterInjector {
  /**
   * Assigns without a null check, and a second call replaces the stored value.
   */
  public static void setRxErrorHandler(ZhiBanBiaoSubPresenter zhiBanBiaoSubPresenter,
      RxErrorHandler rxErrorHandler) {
    zhiBanBiaoSubPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(ZhiBanBiaoSubPresenter zhiBanBiaoSubPresenter,
      Application application) {
    zhiBanBiaoSubPresenter.application = application;
  }

  public static void setImageLoader(ZhiBanBiaoSubPresenter zhiBanBiaoSubPresenter,
      ImageLoader imageLoader) {
    zhiBanBiaoSubPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(ZhiBanBiaoSubPresenter zhiBanBiaoSubPresenter,
      AppManager appManager) {
    zhiBanBiaoSubPresenter.appManager = appManager;
  }
}
