/*
 * Static setters that store six dependencies in a constructed SearchFileCirculPresenter.
 * SearchFileCirculPresenterFactory.get() calls them one after another after the constructor.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.SearchFileCirculAdapter;

import java.util.List;

import me.jessyan.armscomponent.commonservice.notice.bean.FileCirculated;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchFileCirculPresenterMembersInjector {
  public SearchFileCirculPresenterMembersInjector() {}

  /**
   * Each setter is a lone assignment with no checks, so nulls are stored and the presenter fields
   * must be visible from this package.
   */
  public static void injectErrorHandler(SearchFileCirculPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchFileCirculPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchFileCirculPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchFileCirculPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Sets fileCirculList to the very List reference passed in, so changes made through either
   * reference are seen through both.
   */
  public static void injectDataList(SearchFileCirculPresenter instance, List<FileCirculated> fileCirculList) {
    instance.fileCirculList = fileCirculList;
  }

  public static void injectAdapter(SearchFileCirculPresenter instance, SearchFileCirculAdapter adapter) {
    instance.adapter = adapter;
  }
}
