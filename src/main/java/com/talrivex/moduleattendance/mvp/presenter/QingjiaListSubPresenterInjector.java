/*
 * Assigns the six QingjiaListSubPresenter fields filled after construction: the four m-prefixed
 * framework services, the items list and the adapter. Each method is one direct assignment with no
 * null check that overwrites the previous value. The presenter's fields must be non-private for
 * this class to reach them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.mvp.ui.adapter.QingjiaListAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QingjiaListSubPresenterInjector {
  public static void injectErrorHandler(QingjiaListSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(QingjiaListSubPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(QingjiaListSubPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(QingjiaListSubPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }

  /**
   * Keeps the reference rather than a copy, so the presenter shares the List object with anyone
   * else holding it.
   */
  public static void injectDataList(QingjiaListSubPresenter instance, List<Object> items) {
    instance.items = items;
  }

  public static void injectAdapter(QingjiaListSubPresenter instance, QingjiaListAdapter adapter) {
    instance.adapter = adapter;
  }
}
