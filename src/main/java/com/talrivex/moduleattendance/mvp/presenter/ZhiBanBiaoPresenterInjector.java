/*
 * Each static method assigns one value directly to a package-visible field of a
 * ZhiBanBiaoPresenter. ZhiBanBiaoPresenterFactory.get calls all four once per presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ZhiBanBiaoPresenterInjector {
  /**
   * No null check here; calling again overwrites the earlier value.
   */
  public static void setRxErrorHandler(ZhiBanBiaoPresenter zhiBanBiaoPresenter,
      RxErrorHandler rxErrorHandler) {
    zhiBanBiaoPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(ZhiBanBiaoPresenter zhiBanBiaoPresenter,
      Application application) {
    zhiBanBiaoPresenter.application = application;
  }

  public static void setImageLoader(ZhiBanBiaoPresenter zhiBanBiaoPresenter,
      ImageLoader imageLoader) {
    zhiBanBiaoPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(ZhiBanBiaoPresenter zhiBanBiaoPresenter,
      AppManager appManager) {
    zhiBanBiaoPresenter.appManager = appManager;
  }
}
