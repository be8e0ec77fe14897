package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that write straight into the presenter's fields, so those fields cannot be
 * private.
 */
public final class DriverLicenseDetailPresenter_MembersInjector {
  public static void injectErrorHandler(
      DriverLicenseDetailPresenter instance, RxErrorHandler errorHandler) {
    // Overwrites any earlier value without a null check.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(DriverLicenseDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DriverLicenseDetailPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DriverLicenseDetailPresenter instance, g appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(DriverLicenseDetailPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
