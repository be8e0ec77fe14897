package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoEmptyView;
import com.talrivex.moduleattendance.mvp.ui.activity.contract.ZhiBanBiaoTongXunLuView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each get() returns a newly built GengDuoZhiBanBiaoActivityPresenter; no instance is kept between
 * calls.
 */
public final class GengDuoZhiBanBiaoActivityPresenter_Factory implements b_2<GengDuoZhiBanBiaoActivityPresenter> {
  /**
   * The model slot is typed ZhiBanBiaoEmptyView, and newInstance passes it as the presenter's
   * first constructor argument.
   */
  private final a_2<ZhiBanBiaoEmptyView> modelProvider;

  private final a_2<ZhiBanBiaoTongXunLuView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Only keeps references; no supplier is invoked until get().
   */
  public GengDuoZhiBanBiaoActivityPresenter_Factory(
      a_2<ZhiBanBiaoEmptyView> modelProvider,
      a_2<ZhiBanBiaoTongXunLuView> viewProvider,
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
  public GengDuoZhiBanBiaoActivityPresenter get() {
    // The constructor sees only model and view. The four injected fields are assigned afterwards,
    // so the constructor cannot rely on them.
    GengDuoZhiBanBiaoActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Setters run in field order. An exception from any supplier leaves the caller with no
    // presenter.
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    GengDuoZhiBanBiaoActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static GengDuoZhiBanBiaoActivityPresenter_Factory create(
      a_2<ZhiBanBiaoEmptyView> modelProvider,
      a_2<ZhiBanBiaoTongXunLuView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new GengDuoZhiBanBiaoActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only the constructor runs here; the four injected fields are not assigned.
   */
  public static GengDuoZhiBanBiaoActivityPresenter newInstance(
      ZhiBanBiaoEmptyView model, ZhiBanBiaoTongXunLuView view) {
    return new GengDuoZhiBanBiaoActivityPresenter(model, view);
  }
}
