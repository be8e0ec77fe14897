/*
 * Static setters, each writing one dependency straight into a field of AllModulePresenter. This
 * works only while those fields stay non-private and in this package.
 * AllModulePresenterFactory.get() calls all six right after construction.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AllModulePresenterMembersInjector {
  public static void injectRxErrorHandler(AllModulePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  /**
   * The value for appListAll comes from pinnedModulesProvider in the factory. The list reference
   * is stored as given, without copying or a null check.
   */
  public static void injectPinnedModules(AllModulePresenter instance, List<FuncModuleInfo> appListAll) {
    instance.appListAll = appListAll;
  }

  public static void injectApplication(AllModulePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(AllModulePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(AllModulePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectFuncModules(AllModulePresenter instance, List<FuncModuleInfo> appList) {
    instance.appList = appList;
  }
}
