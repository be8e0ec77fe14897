package com.talrivex.modulemeeting.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemeeting.mvp.ui.adapter.MeetingManageAdapter;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns MeetingManagePresenter fields directly. The items list and the adapter must be the ones
 * the adapter was built on, so that what the presenter adds is what the list shows.
 */
public final class MeetingManagePresenterMembersInjector {
  public static void setErrorHandler(MeetingManagePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(MeetingManagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(MeetingManagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(MeetingManagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void setItems(MeetingManagePresenter instance, List<Object> items) {
    instance.items = items;
  }

  public static void setAdapter(MeetingManagePresenter instance, MeetingManageAdapter adapter) {
    instance.adapter = adapter;
  }
}
