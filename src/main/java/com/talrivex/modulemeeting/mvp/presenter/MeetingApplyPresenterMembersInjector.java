package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns MeetingApplyPresenter fields directly, so they must remain reachable from this package.
 */
public final class MeetingApplyPresenterMembersInjector {
  /**
   * No null check; the given value replaces whatever the field held.
   */
  public static void setErrorHandler(MeetingApplyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MeetingApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MeetingApplyPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MeetingApplyPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
