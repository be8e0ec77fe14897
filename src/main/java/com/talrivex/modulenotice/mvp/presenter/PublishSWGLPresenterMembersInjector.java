package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets PublishSWGLPresenter's fields directly. Values, null included, overwrite what was there.
 */
public final class PublishSWGLPresenterMembersInjector {
  public static void injectErrorHandler(PublishSWGLPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PublishSWGLPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The appManager argument is the ImageLoader and lands in imageLoader. injectCache carries the
   * AppManager.
   */
  public static void injectAppManager(PublishSWGLPresenter instance, ImageLoader appManager) {
    instance.imageLoader = appManager;
  }

  public static void injectCache(PublishSWGLPresenter instance, AppManager cache) {
    instance.appManager = cache;
  }

  public static void injectRxPermissions(PublishSWGLPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
