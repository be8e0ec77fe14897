/*
 * Sets the six post-construction fields of an SmsNetSendDetailPresenter, one static method per
 * field, each a plain assignment. injectContacts writes contactInfos and injectAdapter writes
 * receiveContactAdapter. No method checks for null, and a later call replaces the earlier value.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.ReceiveContactAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.ContactInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SmsNetSendDetailPresenterMembersInjector {
  public static void injectErrorHandler(SmsNetSendDetailPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SmsNetSendDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SmsNetSendDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SmsNetSendDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Keeps the given list reference, not a copy. Later changes to that list are visible through
   * contactInfos.
   */
  public static void injectContacts(SmsNetSendDetailPresenter instance,
      List<ContactInfo> contactInfos) {
    instance.contactInfos = contactInfos;
  }

  /**
   * The parameter adapter is stored in receiveContactAdapter.
   */
  public static void injectAdapter(SmsNetSendDetailPresenter instance,
      ReceiveContactAdapter adapter) {
    instance.receiveContactAdapter = adapter;
  }
}
