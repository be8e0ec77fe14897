package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes unprefixed fields of ModifyPasswordPresenter directly. Values, including null, are stored
 * unchecked, and each call replaces the previous one.
 */
public final class ModifyPasswordPresenterMembersInjector {
  public static void injectRxErrorHandler(ModifyPasswordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ModifyPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ModifyPasswordPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ModifyPasswordPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
