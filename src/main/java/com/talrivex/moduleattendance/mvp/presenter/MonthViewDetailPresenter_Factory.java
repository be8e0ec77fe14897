package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.ShiftRecordModel;
import com.talrivex.moduleattendance.contract.ZhiBanView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A new MonthViewDetailPresenter is built on each get(), from a ShiftRecordModel and a ZhiBanView.
 */
public final class MonthViewDetailPresenter_Factory implements b_2<MonthViewDetailPresenter> {
  private final a_2<ShiftRecordModel> modelProvider;

  private final a_2<ZhiBanView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Keeps the six suppliers; none is called and none is null-checked here.
   */
  public MonthViewDetailPresenter_Factory(
      a_2<ShiftRecordModel> modelProvider,
      a_2<ZhiBanView> viewProvider,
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
  public MonthViewDetailPresenter get() {
    // The constructor receives only model and view. The other four fields are written after it
    // returns.
    MonthViewDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Suppliers are called once each, in field order. If one throws, no presenter is returned.
    MonthViewDetailPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    MonthViewDetailPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static MonthViewDetailPresenter_Factory create(
      a_2<ShiftRecordModel> modelProvider,
      a_2<ZhiBanView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new MonthViewDetailPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only the constructor runs, so the four injected fields are left to the caller.
   */
  public static MonthViewDetailPresenter newInstance(ShiftRecordModel model, ZhiBanView view) {
    return new MonthViewDetailPresenter(model, view);
  }
}
