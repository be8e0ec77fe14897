/*
 * Assigns each framework service of a UserCarReturnPresenter by a direct field write, with one
 * static method per field.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCarReturnPresenter_MembersInjector {
  public static void injectErrorHandler(
      UserCarReturnPresenter instance, RxErrorHandler errorHandler) {
    // No null check: the given handler replaces the field's value on each call, and the field must
    // not be private.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserCarReturnPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserCarReturnPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserCarReturnPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
