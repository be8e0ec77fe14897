/*
 * Writes the injectable fields of a SendErrorRecordPresenter, one direct assignment per static
 * method. The fields are written from this class, so they must stay non-private in this package.
 * They carry no m prefix.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.SendErrorRecordAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.UserErrorRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SendErrorRecordPresenterMembersInjector {
  public static void injectErrorHandler(SendErrorRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SendErrorRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SendErrorRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SendErrorRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRecords(SendErrorRecordPresenter instance,
      List<UserErrorRecord> records) {
    // Stores the list reference itself, not a copy.
    instance.records = records;
  }

  public static void injectAdapter(SendErrorRecordPresenter instance,
      SendErrorRecordAdapter adapter) {
    instance.adapter = adapter;
  }
}
