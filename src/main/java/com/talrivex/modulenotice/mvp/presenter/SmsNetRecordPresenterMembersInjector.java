/*
 * Writes the six post-construction fields of an SmsNetRecordPresenter, with one static method per
 * field. The list and adapter setters assign fields whose names differ from the parameters:
 * smsNetInfos and sendSmsNetAdapter. No method checks for null, and repeating a call overwrites
 * the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.SendSmsNetAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsNetRecordPresenterMembersInjector {
  public static void injectErrorHandler(SmsNetRecordPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SmsNetRecordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SmsNetRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SmsNetRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list reference itself rather than a copy. Changes made later to that list are seen
   * through the presenter's smsNetInfos field.
   */
  public static void injectSmsNetInfos(SmsNetRecordPresenter instance,
      List<SmsNetInfo> smsNetInfos) {
    instance.smsNetInfos = smsNetInfos;
  }

  /**
   * The parameter adapter is stored in the field sendSmsNetAdapter.
   */
  public static void injectAdapter(SmsNetRecordPresenter instance, SendSmsNetAdapter adapter) {
    instance.sendSmsNetAdapter = adapter;
  }
}
