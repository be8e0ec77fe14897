/*
 * Writes four dependencies into an EditMyInfoPresenter, one static setter per field, so a
 * dependency injection component can fill those fields after the presenter has been constructed.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of an {@link EditMyInfoPresenter}.
 */
public final class EditMyInfoPresenterInjector {
  /**
   * Each setter assigns straight to the presenter's field with no null check, so those fields must
   * be visible within this package, and a null argument is stored as given.
   */
  public static void injectErrorHandler(EditMyInfoPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(EditMyInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(EditMyInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(EditMyInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
