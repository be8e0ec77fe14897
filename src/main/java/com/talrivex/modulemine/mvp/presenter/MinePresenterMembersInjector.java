/*
 * Static setters that write directly into package-visible fields of MinePresenter.
 * MinePresenterFactory.get() calls all seven in turn, right after construction.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.FuncModuleAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.FuncModuleInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterMembersInjector {
  public static void injectRxErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MinePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(MinePresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The setter is named after funcModules, but the field it writes is funcModuleInfos. A rename on
   * the presenter side has to be matched here.
   */
  public static void injectFuncModules(MinePresenter instance, List<FuncModuleInfo> funcModules) {
    instance.funcModuleInfos = funcModules;
  }

  /**
   * Stores the adapter reference as given, with no null check. The factory supplies it last of the
   * seven.
   */
  public static void injectFuncModuleAdapter(MinePresenter instance, FuncModuleAdapter funcModuleAdapter) {
    instance.funcModuleAdapter = funcModuleAdapter;
  }
}
