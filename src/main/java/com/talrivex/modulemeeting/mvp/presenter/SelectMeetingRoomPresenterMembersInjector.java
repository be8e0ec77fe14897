/*
 * Static setters that write four dependencies into a SelectMeetingRoomPresenter, called by
 * SelectMeetingRoomPresenterFactory.get() right after construction.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each setter assigns its field directly with no null check, and a repeat call overwrites the
 * earlier value. The fields must be accessible from this package.
 */
public final class SelectMeetingRoomPresenterMembersInjector {
  public static void setErrorHandler(SelectMeetingRoomPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(SelectMeetingRoomPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(SelectMeetingRoomPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(SelectMeetingRoomPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
