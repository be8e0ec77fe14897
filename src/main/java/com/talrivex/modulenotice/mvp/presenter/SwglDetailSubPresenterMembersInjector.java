/*
 * Assigns the four fields of a SwglDetailSubPresenter that are filled in after construction, one
 * static method per field. Nothing is checked for null, so null is stored as given, and calling a
 * method again overwrites the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has no state; the fields it writes must be reachable from this package.
 */
public final class SwglDetailSubPresenterMembersInjector {
  public static void injectErrorHandler(SwglDetailSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SwglDetailSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SwglDetailSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SwglDetailSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
