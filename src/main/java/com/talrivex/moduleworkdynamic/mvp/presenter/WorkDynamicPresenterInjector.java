package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleworkdynamic.mvp.ui.adapter.WorkDynamicAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.workdynamic.bean.WorkPlan;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WorkDynamicPresenterInjector {
  public static void injectErrorHandler(WorkDynamicPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(WorkDynamicPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(WorkDynamicPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(WorkDynamicPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRows(WorkDynamicPresenter instance, List<WorkPlan.RowsBean> rows) {
    instance.workPlans = rows;
  }

  public static void injectAdapter(WorkDynamicPresenter instance, WorkDynamicAdapter adapter) {
    instance.adapter = adapter;
  }
}
