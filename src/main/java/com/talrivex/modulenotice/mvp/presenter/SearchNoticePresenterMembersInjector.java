/*
 * Static setters that store six dependencies, ending with the Notice list and its adapter, in a
 * constructed SearchNoticePresenter. SearchNoticePresenterFactory.get() calls them right after the
 * constructor.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchNoticeAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.Notice;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNoticePresenterMembersInjector {
  public SearchNoticePresenterMembersInjector() {}

  /**
   * Single assignments with no checks: nulls are stored, and a null instance throws
   * NullPointerException.
   */
  public static void injectErrorHandler(SearchNoticePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchNoticePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchNoticePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchNoticePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The presenter's noticeList then refers to the same List object the caller passed, not a copy.
   */
  public static void injectDataList(SearchNoticePresenter instance, List<Notice> noticeList) {
    instance.noticeList = noticeList;
  }

  public static void injectAdapter(SearchNoticePresenter instance, SearchNoticeAdapter adapter) {
    instance.adapter = adapter;
  }
}
