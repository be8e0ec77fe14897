/*
 * Static setters that store each dependency in a field of an existing GwdbListSubPresenter,
 * including the data list in mData and the adapter in mAdapter. GwdbListSubPresenterFactory.get()
 * calls them right after construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.GwdbListAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbListSubPresenterInjector {
  public static void injectErrorHandler(GwdbListSubPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(GwdbListSubPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(GwdbListSubPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(GwdbListSubPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  public static void injectDataList(GwdbListSubPresenter instance, List<Object> dataList) {
    // Assigns the list reference itself, not a copy, so a change made to the list through any
    // holder is seen by every holder of that reference.
    instance.mData = dataList;
  }

  public static void injectAdapter(GwdbListSubPresenter instance, GwdbListAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
