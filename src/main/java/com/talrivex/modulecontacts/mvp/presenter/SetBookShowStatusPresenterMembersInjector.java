/*
 * Writes the four field-level dependencies of a SetBookShowStatusPresenter straight into its
 * fields, one static method per field; SetBookShowStatusPresenterFactory calls them after
 * construction, in the order they appear.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetBookShowStatusPresenterMembersInjector {
  /**
   * Assigns without a check, so null is stored as given and a second call overwrites the first.
   */
  public static void injectErrorHandler(
      SetBookShowStatusPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SetBookShowStatusPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SetBookShowStatusPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SetBookShowStatusPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
