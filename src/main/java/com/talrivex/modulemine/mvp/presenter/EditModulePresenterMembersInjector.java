/*
 * Assigns each injectable field of an EditModulePresenter through a static method that stores the
 * given reference as is. The fields are written directly, so they must stay visible to this
 * package.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditModulePresenterMembersInjector {
  public static void injectErrorHandler(EditModulePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  /**
   * Fills allAppModules, the field fed by the factory's moduleListProvider. injectSelectedModules
   * fills appModules from the other provider.
   */
  public static void injectModuleList(EditModulePresenter instance,
      List<FuncModuleInfo> allAppModules) {
    instance.allAppModules = allAppModules;
  }

  public static void injectApplication(EditModulePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(EditModulePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(EditModulePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectSelectedModules(EditModulePresenter instance,
      List<FuncModuleInfo> appModules) {
    instance.appModules = appModules;
  }
}
