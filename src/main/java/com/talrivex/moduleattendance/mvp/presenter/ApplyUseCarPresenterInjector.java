/*
 * Assigns the four ApplyUseCarPresenter fields that its constructor does not take, one static
 * method per field. Each method is a direct assignment with no null check that replaces any
 * earlier value. Since another class writes them, those fields cannot be private.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyUseCarPresenterInjector {
  public static void injectErrorHandler(ApplyUseCarPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyUseCarPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyUseCarPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyUseCarPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
