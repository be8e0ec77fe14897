/*
 * Writes each dependency straight into a package-visible field of ContactLableDetailPresenter.
 * These fields lack the m prefix used by ChangePhonePresenter, so the setter bodies must match
 * this presenter's own field names.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactLableDetailPresenterMembersInjector {
  /**
   * No argument is checked or copied. Whatever the factory's provider returns, null included, is
   * what the field holds.
   */
  public static void injectRxErrorHandler(ContactLableDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ContactLableDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ContactLableDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ContactLableDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
