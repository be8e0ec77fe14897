/*
 * Sets the six injectable fields of a SmsNetDetailSubPresenter with direct assignments.
 * SmsNetDetailSubPresenterFactory.get calls each one once after constructing the presenter.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveStuateAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.SmsNetInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into SmsNetDetailSubPresenter.
 */
public final class SmsNetDetailSubPresenterInjector {
  /**
   * The handler is assigned to errorHandler, a field that must be visible from this package.
   */
  public static void setRxErrorHandler(SmsNetDetailSubPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(SmsNetDetailSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(SmsNetDetailSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(SmsNetDetailSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The list is stored into smsNetInfoList by reference. Later changes made through either holder
   * are visible to both.
   */
  public static void setSmsList(SmsNetDetailSubPresenter instance,
      List<SmsNetInfo> smsList) {
    instance.smsNetInfoList = smsList;
  }

  /**
   * The adapter is written to receiveStateAdapter, whose spelling differs from the
   * ReceiveStuateAdapter type name.
   */
  public static void setAdapter(SmsNetDetailSubPresenter instance,
      ReceiveStuateAdapter adapter) {
    instance.receiveStateAdapter = adapter;
  }
}
