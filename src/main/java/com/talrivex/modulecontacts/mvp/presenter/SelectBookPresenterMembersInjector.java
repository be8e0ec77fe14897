/*
 * Writes the four field-level dependencies of a SelectBookPresenter straight into its fields;
 * SelectBookPresenterFactory calls them after the constructor, in the order listed here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectBookPresenterMembersInjector {
  /**
   * No null check; a later call replaces whatever handler was stored.
   */
  public static void injectErrorHandler(
      SelectBookPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      SelectBookPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      SelectBookPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      SelectBookPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
