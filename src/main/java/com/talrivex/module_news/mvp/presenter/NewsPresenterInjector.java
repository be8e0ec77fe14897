/*
 * Static setters that put an error handler, the Application, an image loader, an app manager and
 * RxPermissions into a NewsPresenter's fields after construction. NewsPresenter_Factory.get calls
 * them in this order right after building the presenter. Each setter only assigns, with no null
 * check, and a later call replaces the earlier value.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterInjector {

  public static void setErrorHandler(NewsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(NewsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(NewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(NewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setRxPermissions(NewsPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
