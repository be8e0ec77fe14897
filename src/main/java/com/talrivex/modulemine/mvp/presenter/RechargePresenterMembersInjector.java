/*
 * Sets the unprefixed package-visible fields of RechargePresenter directly. Renaming those fields
 * or making them private breaks these assignments.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenterMembersInjector {
  /**
   * Stores the argument as received, so a null handler from the provider is kept unchanged.
   */
  public static void injectRxErrorHandler(RechargePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RechargePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
