/*
 * Static setters that write an RxErrorHandler, Application, ImageLoader and AppManager straight
 * into the fields of a GwdbListPresenter that already exists. Because they assign the fields
 * directly, those fields must not be private.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbListPresenterInjector {
  public static void injectErrorHandler(GwdbListPresenter instance, RxErrorHandler errorHandler) {
    // The value is stored without a null check. A null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
