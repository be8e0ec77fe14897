/*
 * Assigns each dependency directly to a NoticePresenter field so the factory can complete a
 * presenter after construction. The methods are independent and can run in any order.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.NoticeListAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePresenterInjector {
  public static void injectRxErrorHandler(NoticePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(NoticePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(NoticePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(NoticePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list by reference. Later changes made through the caller's list are therefore
   * visible to the presenter, and the reverse also holds.
   */
  public static void injectNotices(NoticePresenter instance, List<Notice> notices) {
    instance.notices = notices;
  }

  /**
   * Writes the presenter's field named noticeAdapter, not noticeListAdapter. A rename of that
   * field must be matched here.
   */
  public static void injectNoticeListAdapter(NoticePresenter instance,
      NoticeListAdapter noticeListAdapter) {
    instance.noticeAdapter = noticeListAdapter;
  }
}
