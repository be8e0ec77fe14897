/*
 * Writes the seven injected fields of a MobileContactPresenter, one static method each;
 * MobileContactPresenterFactory.get() calls them after construction, in an order different from
 * their declaration order here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.MobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected fields of a {@link MobileContactPresenter}.
 */
public final class MobileContactPresenterInjector {
  public static void injectApplication(MobileContactPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * The list reference is stored directly, so the presenter works on the same list object the
   * provider returned.
   */
  public static void injectList(MobileContactPresenter instance, List<Object> mData) {
    instance.mData = mData;
  }

  public static void injectAdapter(MobileContactPresenter instance,
      MobileContactAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectErrorHandler(MobileContactPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Sets the RxPermissions instance; like every setter here, it skips null checks and replaces any
   * earlier value.
   */
  public static void injectRxPermissions(MobileContactPresenter instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }

  public static void injectImageLoader(MobileContactPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(MobileContactPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
