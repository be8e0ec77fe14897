/*
 * Assigns SearchFuzzyPresenter's app-wide fields directly, with no null checks. The component
 * calls all four right after construction and before the fragment gets the presenter.
 */
package com.talrivex.moduleliftpoverty.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for the package-visible SearchFuzzyPresenter fields that the component fills.
 */
public final class SearchFuzzyPresenter_MembersInjector {
  /**
   * Until this runs, mErrorHandler is still null.
   */
  public static void injectMErrorHandler(SearchFuzzyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SearchFuzzyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SearchFuzzyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SearchFuzzyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
