/*
 * Assigns the four fields of a ReceiveSmsNetPresenter that are filled in after construction, with
 * one static method each. There are no null checks, so null is stored as passed, and a second call
 * overwrites the first.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no state of its own; the target fields must be visible from this package.
 */
public final class ReceiveSmsNetPresenterMembersInjector {
  public static void injectErrorHandler(ReceiveSmsNetPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReceiveSmsNetPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReceiveSmsNetPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReceiveSmsNetPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
