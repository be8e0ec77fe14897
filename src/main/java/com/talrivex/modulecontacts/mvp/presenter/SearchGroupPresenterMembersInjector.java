/*
 * Assigns the seven field-level dependencies of a SearchGroupPresenter straight into its
 * m-prefixed fields, one static method per field; SearchGroupPresenterFactory calls them after
 * construction, in the order written here.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchGroupPresenterMembersInjector {
  /**
   * A plain assignment with no null check; calling it again simply replaces the stored handler.
   */
  public static void injectErrorHandler(
      SearchGroupPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      SearchGroupPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      SearchGroupPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(
      SearchGroupPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Despite the messages name, this stores into mData; the factory supplies the List<Object> from
   * messagesProvider.
   */
  public static void injectMessages(
      SearchGroupPresenter instance, List<Object> mData) {
    instance.mData = mData;
  }

  public static void injectAdapter(
      SearchGroupPresenter instance, SearchGroupAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectRxPermissions(
      SearchGroupPresenter instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
