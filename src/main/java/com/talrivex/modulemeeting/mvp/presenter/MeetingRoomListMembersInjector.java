/*
 * Static setters that write the error handler, application, image loader and app manager into a
 * MeetingRoomListPresenter's fields. MeetingRoomListPresenterFactory.get() calls all four after
 * construction, and each call overwrites whatever the field held.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MeetingRoomListMembersInjector {
  public static void injectErrorHandler(MeetingRoomListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MeetingRoomListPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MeetingRoomListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MeetingRoomListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
