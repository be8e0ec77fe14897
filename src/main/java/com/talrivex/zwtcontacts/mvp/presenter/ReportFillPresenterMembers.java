/*
 * Writes ReportFillPresenter's injected fields by direct assignment from within the same package,
 * one static method per field. Nothing is validated, so null is stored as given, and a second call
 * replaces the earlier value.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportInfoAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportMultipleItem;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection helpers for {@link ReportFillPresenter}.
 */
public final class ReportFillPresenterMembers {
  public static void injectErrorHandler(ReportFillPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReportFillPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportFillPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportFillPresenter instance, AppManager activityStack) {
    instance.activityStack = activityStack;
  }

  /**
   * The list lands in the presenter's reportItems field. It is kept by reference, so edits made
   * elsewhere to the same list show up in the presenter.
   */
  public static void injectDataList(ReportFillPresenter instance,
      List<ReportMultipleItem> reportItems) {
    instance.reportItems = reportItems;
  }

  public static void injectAdapter(ReportFillPresenter instance, ReportInfoAdapter adapter) {
    instance.adapter = adapter;
  }
}
