/*
 * Static setters that write six dependencies, including the item list and its adapter, into an
 * already-built SWGLListSubPresenter. SWGLListSubPresenterFactory.get() calls them after
 * construction.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.mvp.ui.adapter.SWGLListAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SWGLListSubPresenterMembersInjector {
  public SWGLListSubPresenterMembersInjector() {}

  /**
   * Each setter is a single assignment with no null check, so the fields must be reachable from
   * this package, and a null instance throws NullPointerException.
   */
  public static void injectErrorHandler(SWGLListSubPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SWGLListSubPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SWGLListSubPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SWGLListSubPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores the list reference as items, so the presenter works on the same List object the
   * provider returned.
   */
  public static void injectDataList(SWGLListSubPresenter instance, List<Object> items) {
    instance.items = items;
  }

  public static void injectAdapter(SWGLListSubPresenter instance, SWGLListAdapter adapter) {
    instance.adapter = adapter;
  }
}
