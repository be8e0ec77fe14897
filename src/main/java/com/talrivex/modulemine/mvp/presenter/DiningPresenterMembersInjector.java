/*
 * Sets the injectable fields of a DiningPresenter one at a time through static methods, each a
 * plain assignment of the value it is given. Because this class writes the fields directly from
 * another class, they must stay non-private and in this package.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningPresenterMembersInjector {
  public static void injectErrorHandler(DiningPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(DiningPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(DiningPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(DiningPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectAdapter(DiningPresenter instance, DiningConsumeRecordAdapter adapter) {
    instance.diningAdapter = adapter;
  }

  /**
   * Stores the given list reference itself in diningRecords, with no copy. Later changes made
   * through either reference are therefore seen through both.
   */
  public static void injectRecords(DiningPresenter instance,
      List<DiningConsumeRecord> diningRecords) {
    instance.diningRecords = diningRecords;
  }
}
