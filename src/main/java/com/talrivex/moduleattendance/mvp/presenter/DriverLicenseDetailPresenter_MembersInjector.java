/*
 * Writes each framework service straight into a DriverLicenseDetailPresenter field after the
 * presenter has been constructed, with one static method per field.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DriverLicenseDetailPresenter_MembersInjector {
  public static void injectErrorHandler(
      DriverLicenseDetailPresenter instance, RxErrorHandler errorHandler) {
    // Assigns directly with no null check, so the target field must be visible to this package,
    // and a second call simply overwrites the first value.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DriverLicenseDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DriverLicenseDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DriverLicenseDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(DriverLicenseDetailPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
