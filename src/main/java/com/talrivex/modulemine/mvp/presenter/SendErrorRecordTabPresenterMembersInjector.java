/*
 * Sets the injectable fields of a SendErrorRecordTabPresenter through static methods, each
 * assigning the given reference directly. These unprefixed fields must stay non-private within
 * this package for this class to write them.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendErrorRecordTabPresenterMembersInjector {
  public static void injectErrorHandler(SendErrorRecordTabPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SendErrorRecordTabPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SendErrorRecordTabPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SendErrorRecordTabPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRecords(SendErrorRecordTabPresenter instance,
      List<UserErrorRecord> records) {
    // Stores the list reference without copying it, so later changes through either reference are
    // seen through both.
    instance.records = records;
  }

  public static void injectAdapter(SendErrorRecordTabPresenter instance,
      SendErrorRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
