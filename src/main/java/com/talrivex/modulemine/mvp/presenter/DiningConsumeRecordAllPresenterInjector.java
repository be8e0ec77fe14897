/*
 * Copies ready-made dependencies into the package-visible fields of a
 * DiningConsumeRecordAllPresenter, with one static setter per field, so a presenter can be filled
 * in after it is built. Each setter writes its argument straight into the field without checks, so
 * a null argument is stored as null and a second call replaces the earlier value.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.DiningConsumeRecordAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.DiningConsumeRecord;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiningConsumeRecordAllPresenterInjector {

  public static void setErrorHandler(
      DiningConsumeRecordAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(DiningConsumeRecordAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(DiningConsumeRecordAllPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(DiningConsumeRecordAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setAdapter(
      DiningConsumeRecordAllPresenter instance, DiningConsumeRecordAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The presenter's records field is set to this exact list, so changes made through either
   * reference are seen by both.
   */
  public static void setRecords(
      DiningConsumeRecordAllPresenter instance, List<DiningConsumeRecord> records) {
    instance.records = records;
  }
}
