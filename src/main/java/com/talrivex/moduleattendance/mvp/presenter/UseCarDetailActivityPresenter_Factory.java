package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.VehicleModel;
import com.talrivex.moduleattendance.contract.RecordDetailView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes a new UseCarDetailActivityPresenter on each get(). Unlike the driver licence factory, it
 * has no rxPermissions supplier.
 */
public final class UseCarDetailActivityPresenter_Factory implements b_2<UseCarDetailActivityPresenter> {
  private final a_2<VehicleModel> modelProvider;

  private final a_2<RecordDetailView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Holds the six suppliers as given; none is called here and none is checked for null.
   */
  public UseCarDetailActivityPresenter_Factory(
      a_2<VehicleModel> modelProvider,
      a_2<RecordDetailView> viewProvider,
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
  public UseCarDetailActivityPresenter get() {
    // Model and view are the only constructor arguments. errorHandler, application, imageLoader
    // and appManager are assigned after the constructor returns.
    UseCarDetailActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Each supplier is called exactly once per get(), and whatever it returns, null included, is
    // stored as is.
    UseCarDetailActivityPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    UseCarDetailActivityPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    UseCarDetailActivityPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    UseCarDetailActivityPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static UseCarDetailActivityPresenter_Factory create(
      a_2<VehicleModel> modelProvider,
      a_2<RecordDetailView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    return new UseCarDetailActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Does not assign the four injected fields, so a caller using this directly must set them.
   */
  public static UseCarDetailActivityPresenter newInstance(VehicleModel model, RecordDetailView view) {
    return new UseCarDetailActivityPresenter(model, view);
  }
}
