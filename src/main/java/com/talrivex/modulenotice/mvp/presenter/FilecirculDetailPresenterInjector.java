/*
 * Assigns dependencies onto an already constructed FilecirculDetailPresenter through plain field
 * writes, one static method per field. FilecirculDetailPresenterFactory.get invokes all seven
 * after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.FileReaderMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FilecirculDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injector to inject dependencies into FilecirculDetailPresenter.
 */
public final class FilecirculDetailPresenterInjector {
  /**
   * The target fields must be accessible from this package for these assignments to compile. The
   * handler is stored in errorHandler.
   */
  public static void setRxErrorHandler(FilecirculDetailPresenter instance,
      RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void setApplication(FilecirculDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(FilecirculDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(FilecirculDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the permissions object in rxPermissions without any check.
   */
  public static void setRxPermissions(FilecirculDetailPresenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The contact list is written to unreadContacts by reference, not copied.
   */
  public static void setContactList(FilecirculDetailPresenter instance,
      List<FilecirculDetailInfo.ContactListBean> contactList) {
    instance.unreadContacts = contactList;
  }

  /**
   * The adapter lands in memberAdapter, a field name that differs from the parameter's.
   */
  public static void setAdapter(FilecirculDetailPresenter instance,
      FileReaderMemberAdapter adapter) {
    instance.memberAdapter = adapter;
  }
}
