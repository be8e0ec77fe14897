/*
 * Static setters that write four dependencies into a MyMeetingInitiatedPresenter, called by
 * MyMeetingInitiatedPresenterFactory.get() after construction.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter assigns its field directly without a null check, and a repeat call replaces the
 * previous value. The fields must be accessible from this package.
 */
public final class MyMeetingInitiatedPresenterMembersInjector {
  public static void setErrorHandler(MyMeetingInitiatedPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MyMeetingInitiatedPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MyMeetingInitiatedPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MyMeetingInitiatedPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
