/*
 * Writes each dependency into the matching unprefixed package-visible field of
 * ModuleIntroPresenter. The presenter must keep these field names for the setters to compile.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModuleIntroPresenterMembersInjector {
  /**
   * Stores the handler as given; no copy is made and no null check is done.
   */
  public static void injectRxErrorHandler(ModuleIntroPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModuleIntroPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ModuleIntroPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ModuleIntroPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
