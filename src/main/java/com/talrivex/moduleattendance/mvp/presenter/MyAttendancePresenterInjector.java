/*
 * Writes each dependency straight into a package-visible field of a MyAttendancePresenter, with no
 * null check. MyAttendancePresenterFactory.get calls all six setters once after construction.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.MyAttendanceAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyAttendancePresenterInjector {
  public static void setRxErrorHandler(MyAttendancePresenter myAttendancePresenter,
      RxErrorHandler rxErrorHandler) {
    myAttendancePresenter.errorHandler = rxErrorHandler;
  }

  public static void setApplication(MyAttendancePresenter myAttendancePresenter,
      Application application) {
    myAttendancePresenter.application = application;
  }

  public static void setImageLoader(MyAttendancePresenter myAttendancePresenter,
      ImageLoader imageLoader) {
    myAttendancePresenter.imageLoader = imageLoader;
  }

  public static void setAppManager(MyAttendancePresenter myAttendancePresenter,
      AppManager appManager) {
    myAttendancePresenter.appManager = appManager;
  }

  /**
   * Assigns the list reference as given, without a copy, so later changes made through any other
   * holder of the same list are seen through dataList.
   */
  public static void setList(MyAttendancePresenter myAttendancePresenter, List<String> list) {
    myAttendancePresenter.dataList = list;
  }

  /**
   * A repeated call replaces the adapter; the earlier one is simply dropped here.
   */
  public static void setAdapter(MyAttendancePresenter myAttendancePresenter,
      MyAttendanceAdapter adapter) {
    myAttendancePresenter.adapter = adapter;
  }
}
