/*
 * Static setters that store six dependencies in a constructed SearchFileCirculNewPresenter.
 * SearchFileCirculNewPresenterFactory.get() calls them in declaration order right after
 * construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFileCirculNewPresenterMembersInjector {
  public SearchFileCirculNewPresenterMembersInjector() {}

  /**
   * No setter checks its arguments: nulls are stored, and passing a null instance throws
   * NullPointerException.
   */
  public static void injectErrorHandler(SearchFileCirculNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchFileCirculNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchFileCirculNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchFileCirculNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Although it is named injectDataList, it sets the searchResults field, keeping the same List
   * reference the caller passed.
   */
  public static void injectDataList(SearchFileCirculNewPresenter instance, List<FileCirculated> searchResults) {
    instance.searchResults = searchResults;
  }

  public static void injectAdapter(SearchFileCirculNewPresenter instance, SearchFileCirculAdapter adapter) {
    instance.adapter = adapter;
  }
}
