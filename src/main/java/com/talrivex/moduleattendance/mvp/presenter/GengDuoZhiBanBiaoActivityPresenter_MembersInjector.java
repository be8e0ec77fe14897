package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes directly into GengDuoZhiBanBiaoActivityPresenter fields, so they cannot be private for
 * this to compile.
 */
public final class GengDuoZhiBanBiaoActivityPresenter_MembersInjector {
  public static void injectErrorHandler(
      GengDuoZhiBanBiaoActivityPresenter instance, RxErrorHandler errorHandler) {
    // Replaces the prior value unconditionally, null included.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GengDuoZhiBanBiaoActivityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GengDuoZhiBanBiaoActivityPresenter instance, c_2 imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GengDuoZhiBanBiaoActivityPresenter instance, g appManager) {
    instance.appManager = appManager;
  }
}
