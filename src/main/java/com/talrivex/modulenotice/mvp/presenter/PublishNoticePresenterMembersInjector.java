/*
 * Sets five fields on a PublishNoticePresenter after it has been constructed: error handler,
 * application, image loader, app manager and RxPermissions. There is one static method per field,
 * and each performs a single assignment. None checks for null, so null is stored as passed, and
 * repeating a call replaces the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Stateless; the fields it writes must be accessible from this package.
 */
public final class PublishNoticePresenterMembersInjector {

  public static void injectErrorHandler(PublishNoticePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PublishNoticePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PublishNoticePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PublishNoticePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(PublishNoticePresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
