/*
 * Each static method writes one dependency straight into a package-visible field of a
 * ZhiBanBiaoNewPresenter. ZhiBanBiaoNewPresenterFactory.get calls all four once for each new
 * presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoNewPresenterInjector {
  /**
   * Assigns without a null check, and a later call replaces the stored value.
   */
  public static void setRxErrorHandler(ZhiBanBiaoNewPresenter zhiBanBiaoNewPresenter,
      RxErrorHandler rxErrorHandler) {
    zhiBanBiaoNewPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(ZhiBanBiaoNewPresenter zhiBanBiaoNewPresenter,
      Application application) {
    zhiBanBiaoNewPresenter.application = application;
  }

  public static void setImageLoader(ZhiBanBiaoNewPresenter zhiBanBiaoNewPresenter,
      ImageLoader imageLoader) {
    zhiBanBiaoNewPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(ZhiBanBiaoNewPresenter zhiBanBiaoNewPresenter,
      AppManager appManager) {
    zhiBanBiaoNewPresenter.appManager = appManager;
  }
}
