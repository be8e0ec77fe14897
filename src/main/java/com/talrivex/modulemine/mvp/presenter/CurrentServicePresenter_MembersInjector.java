/*
 * Static setters that copy an RxErrorHandler, Application, ImageLoader and AppManager reference
 * into a CurrentServicePresenter's fields. Each one is a single assignment with no null check, and
 * a later call replaces the earlier value.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CurrentServicePresenter_MembersInjector {
  public static void injectRxErrorHandler(
      CurrentServicePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(CurrentServicePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CurrentServicePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CurrentServicePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
