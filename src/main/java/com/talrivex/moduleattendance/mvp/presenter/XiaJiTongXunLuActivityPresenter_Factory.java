package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.GovEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.TongXunLuView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() yields a new XiaJiTongXunLuActivityPresenter; nothing is cached.
 */
public final class XiaJiTongXunLuActivityPresenter_Factory implements b_2<XiaJiTongXunLuActivityPresenter> {
  /**
   * The model slot is typed GovEmptyView and is handed to the constructor's first parameter.
   */
  private final a_2<GovEmptyView> modelProvider;

  private final a_2<TongXunLuView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * References are kept as given, and nothing is resolved before get().
   */
  public XiaJiTongXunLuActivityPresenter_Factory(
      a_2<GovEmptyView> modelProvider,
      a_2<TongXunLuView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public XiaJiTongXunLuActivityPresenter get() {
    // Model and view reach the constructor. errorHandler, application, imageLoader and appManager
    // are set only afterwards.
    XiaJiTongXunLuActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // One supplier call per field per get(), in field order. An exception from any of them means
    // no instance is returned.
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    XiaJiTongXunLuActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static XiaJiTongXunLuActivityPresenter_Factory create(
      a_2<GovEmptyView> modelProvider,
      a_2<TongXunLuView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new XiaJiTongXunLuActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only the constructor runs; the four injected fields are not assigned here.
   */
  public static XiaJiTongXunLuActivityPresenter newInstance(
      GovEmptyView model, TongXunLuView view) {
    return new XiaJiTongXunLuActivityPresenter(model, view);
  }
}
