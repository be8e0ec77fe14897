/*
 * Produces UseCarDetailActivityPresenter objects for Dagger. A VehicleModel and a RecordDetailView
 * go to the constructor via newInstance. The error handler, application, image loader and app
 * manager are set afterwards with UseCarDetailActivityPresenter_MembersInjector. Both create and
 * the constructor store the six providers in final fields that every later get call reuses.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.VehicleModel;
import com.talrivex.moduleattendance.contract.RecordDetailView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UseCarDetailActivityPresenter_Factory implements Factory<UseCarDetailActivityPresenter> {
  private final Provider<VehicleModel> modelProvider;

  private final Provider<RecordDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are saved unevaluated, so any failure in producing a dependency surfaces only when
   * get is called.
   */
  public UseCarDetailActivityPresenter_Factory(
      Provider<VehicleModel> modelProvider,
      Provider<RecordDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UseCarDetailActivityPresenter get() {
    // The VehicleModel is fetched first and the RecordDetailView second, in argument order.
    UseCarDetailActivityPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Runs after construction, so the four services are not yet set while the constructor
    // executes; an exception from any provider here discards the presenter.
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
      Provider<VehicleModel> modelProvider,
      Provider<RecordDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UseCarDetailActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only: the returned presenter has its services unset until the injector methods
   * run.
   */
  public static UseCarDetailActivityPresenter newInstance(VehicleModel model, RecordDetailView view) {
    return new UseCarDetailActivityPresenter(model, view);
  }
}
