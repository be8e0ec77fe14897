/*
 * Writes single dependencies straight into a BanjieDescriptionPresenter's fields, one static
 * method per field, so that the factory can finish a presenter that has already been constructed.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BanjieDescriptionPresenterInjector {
  /**
   * Direct assignment compiles only because the target field is not private and this class is in
   * the presenter's package. Making the presenter fields private would break every method here.
   */
  public static void injectRxErrorHandler(BanjieDescriptionPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(BanjieDescriptionPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BanjieDescriptionPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BanjieDescriptionPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(BanjieDescriptionPresenter instance,
      RxPermissions rxPermissions) {
    // There is no null check, so passing null just sets the field to null.
    instance.rxPermissions = rxPermissions;
  }
}
