/*
 * Each static method writes one dependency straight into a package-visible field of an
 * ApplyQingjiaPresenter, so this class must stay in the presenter's package.
 * ApplyQingjiaPresenterFactory.get calls all five setters once on each new presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyQingjiaPresenterInjector {
  /**
   * Assigns with no null check, so a null argument leaves the field null. A second call replaces
   * the earlier value.
   */
  public static void setRxErrorHandler(ApplyQingjiaPresenter applyQingjiaPresenter,
      RxErrorHandler rxErrorHandler) {
    applyQingjiaPresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(ApplyQingjiaPresenter applyQingjiaPresenter,
      Application application) {
    applyQingjiaPresenter.application = application;
  }

  public static void setImageLoader(ApplyQingjiaPresenter applyQingjiaPresenter,
      ImageLoader imageLoader) {
    applyQingjiaPresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(ApplyQingjiaPresenter applyQingjiaPresenter,
      AppManager appManager) {
    applyQingjiaPresenter.appManager = appManager;
  }

  public static void setRxPermissions(ApplyQingjiaPresenter applyQingjiaPresenter,
      RxPermissions rxPermissions) {
    applyQingjiaPresenter.rxPermissions = rxPermissions;
  }
}
