/*
 * Writes the four fields of a GwdbDetailSubPresenter that are not set by its constructor, with one
 * static method per field. Each method is a plain assignment with no null check, so null is stored
 * as given and a later call overwrites the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no state; the fields it writes must be reachable from this package.
 */
public final class GwdbDetailSubPresenterMembersInjector {
  public static void injectErrorHandler(GwdbDetailSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbDetailSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbDetailSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbDetailSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
