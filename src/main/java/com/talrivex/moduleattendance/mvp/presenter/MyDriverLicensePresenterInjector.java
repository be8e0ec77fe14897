/*
 * Each static method assigns one value directly to a package-visible field of a
 * MyDriverLicensePresenter, so it needs to sit in the same package.
 * MyDriverLicensePresenterFactory.get calls all four once per presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyDriverLicensePresenterInjector {
  /**
   * No null check: a null argument leaves the field null, and a later call overwrites the value.
   */
  public static void setRxErrorHandler(MyDriverLicensePresenter myDriverLicensePresenter,
      RxErrorHandler rxErrorHandler) {
    myDriverLicensePresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(MyDriverLicensePresenter myDriverLicensePresenter,
      Application application) {
    myDriverLicensePresenter.application = application;
  }

  public static void setImageLoader(MyDriverLicensePresenter myDriverLicensePresenter,
      ImageLoader imageLoader) {
    myDriverLicensePresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(MyDriverLicensePresenter myDriverLicensePresenter,
      AppManager appManager) {
    myDriverLicensePresenter.appManager = appManager;
  }
}
