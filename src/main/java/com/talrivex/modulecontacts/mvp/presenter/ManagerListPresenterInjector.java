/*
 * Holds six static setters that write ManagerListPresenter's m-prefixed fields;
 * ManagerListPresenterFactory.get() calls them in its own order, which differs from the order
 * declared here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.ManagerListAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link ManagerListPresenter}.
 */
public final class ManagerListPresenterInjector {
  public static void injectApplication(ManagerListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Stores the reference it receives as mData without copying, so later changes to that list
   * object are seen by the presenter.
   */
  public static void injectList(ManagerListPresenter instance, List<Object> mData) {
    instance.mData = mData;
  }

  /**
   * Like the other setters, this performs no null check and overwrites any adapter set before.
   */
  public static void injectAdapter(ManagerListPresenter instance, ManagerListAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectErrorHandler(ManagerListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectImageLoader(ManagerListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(ManagerListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
