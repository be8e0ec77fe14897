package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes each value straight into the presenter's field with no null check. A second call replaces
 * the earlier value.
 */
public final class GwdbListPresenterInjector {
  public static void injectErrorHandler(GwdbListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GwdbListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GwdbListPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbListPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
