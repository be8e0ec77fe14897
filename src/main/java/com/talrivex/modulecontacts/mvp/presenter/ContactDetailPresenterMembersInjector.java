/*
 * Writes the four non-constructor dependencies of a ContactDetailPresenter straight into its
 * fields, one static method per field; the presenter factory calls them right after construction,
 * in the order they appear here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailPresenterMembersInjector {
  /**
   * No check is made, so null is stored as given and a later call replaces the earlier value.
   */
  public static void injectErrorHandler(
      ContactDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ContactDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ContactDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ContactDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
