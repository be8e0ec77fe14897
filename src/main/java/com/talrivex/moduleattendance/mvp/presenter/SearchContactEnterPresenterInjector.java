/*
 * Writes the six SearchContactEnterPresenter fields that are set after construction: application,
 * items, errorHandler, adapter, imageLoader and appManager. Each static method performs one direct
 * assignment with no null check and replaces any earlier value. The factory chooses the call
 * order, not the order of methods here. The fields must be non-private for this class to write
 * them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.SearchContactEnterAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContactEnterPresenterInjector {
  public static void injectApplication(SearchContactEnterPresenter instance,
      Application application) {
    instance.application = application;
  }

  /**
   * Stores the list reference itself, so the presenter shares that List object with anyone else
   * holding it.
   */
  public static void injectDataList(SearchContactEnterPresenter instance, List<Object> items) {
    instance.items = items;
  }

  public static void injectErrorHandler(SearchContactEnterPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAdapter(SearchContactEnterPresenter instance,
      SearchContactEnterAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectImageLoader(SearchContactEnterPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchContactEnterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
