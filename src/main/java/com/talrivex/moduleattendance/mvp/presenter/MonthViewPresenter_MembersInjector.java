/*
 * Assigns one injected dependency per static method straight into a MonthViewPresenter field.
 * Those fields must therefore stay reachable from this package. MonthViewPresenterFactory calls
 * all four methods right after constructing the presenter.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MonthViewPresenter_MembersInjector {
  public static void injectErrorHandler(MonthViewPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MonthViewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MonthViewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MonthViewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
