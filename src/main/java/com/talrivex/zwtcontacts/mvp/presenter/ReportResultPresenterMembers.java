/*
 * Assigns ReportResultPresenter's injected fields directly, one static method per field, which
 * relies on those fields being reachable from this package. There is no null check and no guard
 * against repeat calls, so the last value written wins.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.zwtcontacts.mvp.ui.adapter.ReportResultAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.app.bean.ReportInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field injection helpers for {@link ReportResultPresenter}.
 */
public final class ReportResultPresenterMembers {
  public static void injectErrorHandler(ReportResultPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReportResultPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReportResultPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReportResultPresenter instance, AppManager activityStack) {
    instance.activityStack = activityStack;
  }

  /**
   * Stores the list in the questions field, keeping the caller's list object rather than a copy.
   * ReportResultPresenterFactory feeds it from its resultListProvider.
   */
  public static void injectDataList(ReportResultPresenter instance,
      List<ReportInfo.QuestionListBean> questions) {
    instance.questions = questions;
  }

  public static void injectAdapter(ReportResultPresenter instance, ReportResultAdapter adapter) {
    instance.adapter = adapter;
  }
}
