/*
 * Assigns the four post-construction fields of a GwdbListParentPresenter, one static method per
 * field. There is no null check, so a null argument is stored as null, and calling a method again
 * simply replaces the previous value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Has no fields of its own; it only writes into the instance passed in.
 */
public final class GwdbListParentPresenterMembersInjector {
  public static void injectErrorHandler(GwdbListParentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbListParentPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbListParentPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbListParentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
