/*
 * Writes the seven field-level dependencies of a SearchContactPresenter directly into its
 * m-prefixed fields, one static method per field; SearchContactPresenterFactory calls them after
 * construction, in the order they appear.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContactPresenterMembersInjector {
  /**
   * Each setter stores its argument unchecked, so null is kept as is and a repeat call overwrites
   * the field.
   */
  public static void injectErrorHandler(
      SearchContactPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      SearchContactPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      SearchContactPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(
      SearchContactPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Named for messages but stores into mData; the factory passes the List<Object> from its
   * messagesProvider here.
   */
  public static void injectMessages(
      SearchContactPresenter instance, List<Object> mData) {
    instance.mData = mData;
  }

  public static void injectAdapter(
      SearchContactPresenter instance, SearchContactAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxPermissions(
      SearchContactPresenter instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
