/*
 * Static setters that write four dependencies into a MeetingDetailPresenter, used by
 * MeetingDetailPresenterFactory.get() once the presenter exists.
 */
package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field assignments with no null check, so calling a setter again overwrites the field. The
 * fields must be visible from this package.
 */
public final class MeetingDetailPresenterMembersInjector {
  public static void setErrorHandler(MeetingDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MeetingDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MeetingDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MeetingDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
