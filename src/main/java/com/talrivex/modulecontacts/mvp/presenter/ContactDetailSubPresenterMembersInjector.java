/*
 * Assigns the five field-level dependencies of a ContactDetailSubPresenter, one static setter per
 * field, which its factory calls after the constructor in the order listed here; each plain
 * assignment keeps null as given and overwrites any earlier value.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailSubPresenterMembersInjector {
  public static void injectErrorHandler(
      ContactDetailSubPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ContactDetailSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ContactDetailSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ContactDetailSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * rxPermissions is the one field this presenter receives beyond the four that
   * ContactDetailPresenter also gets.
   */
  public static void injectRxPermissions(
      ContactDetailSubPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
