package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct, unchecked writes to RechargePresenter's unprefixed fields. Field names there and here
 * must match.
 */
public final class RechargePresenterMembersInjector {
  public static void injectRxErrorHandler(RechargePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RechargePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargePresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargePresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
