/*
 * Static setters that write each dependency into a field of an existing ReceiveSmsNetSubPresenter.
 * Some field names differ from the parameter names; for example, smsNetInfoList is stored in
 * smsList. ReceiveSmsNetSubPresenterFactory.get() calls all six right after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveSmsNetAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReceiveSmsNetSubPresenterInjector {
  public static void injectErrorHandler(ReceiveSmsNetSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReceiveSmsNetSubPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReceiveSmsNetSubPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReceiveSmsNetSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectSmsNetInfoList(ReceiveSmsNetSubPresenter instance,
      List<SmsNetInfo> smsNetInfoList) {
    // Stores the list reference itself, not a copy, so changes made through smsList are seen by
    // every other holder of the same list.
    instance.smsList = smsNetInfoList;
  }

  public static void injectAdapter(ReceiveSmsNetSubPresenter instance,
      ReceiveSmsNetAdapter adapter) {
    instance.adapter = adapter;
  }
}
