/*
 * Static setters that write seven dependencies, from the error handler to the read-member adapter,
 * into the fields of an already-constructed NoticeDetailPresenter.
 * NoticeDetailPresenterFactory.get() calls them right after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.ReadedMemberAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.NoticeDetailInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticeDetailPresenterMembersInjector {
  public NoticeDetailPresenterMembersInjector() {}

  /**
   * Each setter assigns directly, so the target field must be visible within this package. No null
   * check is made, and a null instance throws NullPointerException.
   */
  public static void injectErrorHandler(NoticeDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(NoticeDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoticeDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoticeDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectRxPermissions(NoticeDetailPresenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Stores the list reference itself, so the presenter's filteredContactList refers to the same
   * List object the caller passed.
   */
  public static void injectDataList(NoticeDetailPresenter instance,
      List<NoticeDetailInfo.ContactListBean> filteredContactList) {
    instance.filteredContactList = filteredContactList;
  }

  public static void injectAdapter(NoticeDetailPresenter instance, ReadedMemberAdapter readedMemberAdapter) {
    instance.readedMemberAdapter = readedMemberAdapter;
  }
}
