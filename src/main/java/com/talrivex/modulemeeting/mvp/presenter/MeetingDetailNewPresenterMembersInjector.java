/*
 * Static setters that fill four fields of a MeetingDetailNewPresenter, called by
 * MeetingDetailNewPresenterFactory.get() after it constructs the presenter.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter assigns directly with no null check, and a second call replaces the first value. The
 * fields must be accessible from this package.
 */
public final class MeetingDetailNewPresenterMembersInjector {
  public static void setErrorHandler(MeetingDetailNewPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MeetingDetailNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MeetingDetailNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MeetingDetailNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
