/*
 * Static setters that fill six fields of a RechargeRecordPresenter after it is constructed: four
 * framework objects plus the list adapter and the item list. Each setter is a single field
 * assignment with no check, so null is stored as given and repeated calls overwrite. The factory
 * calls these in a fixed order, but no setter depends on another's result.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.ui.adapter.RechargerRecordeAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.mine.bean.RechargeItemBean;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeRecordPresenter_MembersInjector {
  public static void injectRxErrorHandler(
      RechargeRecordPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RechargeRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargeRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargeRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the adapter reference itself, so later changes made through the presenter act on that
   * same adapter object.
   */
  public static void injectAdapter(
      RechargeRecordPresenter instance, RechargerRecordeAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The items parameter is stored in the field named records, so code reading the presenter must
   * look for records.
   */
  public static void injectItems(RechargeRecordPresenter instance, List<RechargeItemBean> items) {
    instance.records = items;
  }
}
