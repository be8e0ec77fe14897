package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field assignments with no checks. Null is stored as given, and a repeated call overwrites
 * the earlier value.
 */
public final class GwdbLiuChengPresenterInjector {
  public static void injectErrorHandler(GwdbLiuChengPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbLiuChengPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbLiuChengPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbLiuChengPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
