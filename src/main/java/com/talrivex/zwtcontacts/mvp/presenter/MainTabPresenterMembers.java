/*
 * Sets MainTabPresenter's injected fields one at a time by direct assignment, which needs those
 * fields to be visible within this package. Each method overwrites whatever the field held and
 * stores null as given.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection helpers for {@link MainTabPresenter}.
 */
public final class MainTabPresenterMembers {

  public static void injectErrorHandler(MainTabPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainTabPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainTabPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * The AppManager argument is stored in the presenter's activityStack field.
   */
  public static void injectAppManager(MainTabPresenter instance, AppManager activityStack) {
    instance.activityStack = activityStack;
  }
}
