/*
 * Assigns each injectable field of a ReviewErrorRecordPresenter from a static method, storing the
 * given reference directly. These field names have no m prefix, and the fields must stay
 * non-private within this package for these writes to compile.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReviewErrorRecordPresenterMembersInjector {
  public static void injectErrorHandler(ReviewErrorRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReviewErrorRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReviewErrorRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReviewErrorRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRecords(ReviewErrorRecordPresenter instance,
      List<UserErrorRecord> records) {
    // Stores the list reference without copying it, so changes through either reference are seen
    // through both.
    instance.records = records;
  }

  public static void injectAdapter(ReviewErrorRecordPresenter instance,
      SendErrorRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
