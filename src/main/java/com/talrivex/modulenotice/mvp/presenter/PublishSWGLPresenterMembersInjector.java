/*
 * Sets five post-construction fields on a PublishSWGLPresenter: error handler, application, image
 * loader, app manager and RxPermissions. Each static method assigns exactly one field and does no
 * null check, so null passes through unchanged. A repeated call replaces the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state; the fields it writes must be reachable from this package.
 */
public final class PublishSWGLPresenterMembersInjector {
  public static void injectErrorHandler(PublishSWGLPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PublishSWGLPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PublishSWGLPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PublishSWGLPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(PublishSWGLPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
