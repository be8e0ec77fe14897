/*
 * Sets each of six MyAttendanceDetailPresenter fields by plain assignment, one static method per
 * field. MyAttendanceDetailPresenterFactory calls these methods after construction. Each setter
 * overwrites whatever the field held, so calling one twice replaces the earlier value.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceDetailAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAttendanceDetailPresenter_MembersInjector {
  public static void injectErrorHandler(MyAttendanceDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MyAttendanceDetailPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyAttendanceDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyAttendanceDetailPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list reference itself, so the presenter and any other holder of that reference
   * share one list object.
   */
  public static void injectDataList(MyAttendanceDetailPresenter instance, List<Object> dataList) {
    instance.dataList = dataList;
  }

  public static void injectAdapter(MyAttendanceDetailPresenter instance,
      MyAttendanceDetailAdapter adapter) {
    instance.adapter = adapter;
  }
}
