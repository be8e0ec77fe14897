/*
 * Creates SelectUserCarPresenter objects. get() constructs one from the LicenseDetailModel and
 * VehicleListView providers, then fetches the error handler, Application, ImageLoader and
 * AppManager and sets each with SelectUserCarPresenterInjector. Since those four values are
 * written after the constructor returns, code in the presenter's constructor cannot rely on them.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.LicenseDetailModel;
import com.talrivex.moduleattendance.contract.VehicleListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectUserCarPresenterFactory implements Factory<SelectUserCarPresenter> {
  private final Provider<LicenseDetailModel> selectUserCarModel;

  private final Provider<VehicleListView> selectUserCarRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Only saves the six providers; any failure in creating a dependency appears later, when get()
   * calls that provider.
   */
  public SelectUserCarPresenterFactory(Provider<LicenseDetailModel> selectUserCarModelProvider,
      Provider<VehicleListView> selectUserCarRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.selectUserCarModel = selectUserCarModelProvider;
    this.selectUserCarRepository = selectUserCarRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public SelectUserCarPresenter get() {
    // A fresh presenter is made on every call, with both constructor dependencies fetched again.
    SelectUserCarPresenter instance = newPresenter(selectUserCarModel.get(), selectUserCarRepository.get());
    // The setters run in a fixed order and store each provider's result unchecked.
    SelectUserCarPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    SelectUserCarPresenterInjector.injectApplication(instance, application.get());
    SelectUserCarPresenterInjector.injectImageLoader(instance, imageLoader.get());
    SelectUserCarPresenterInjector.injectAppManager(instance, appManager.get());
    return instance;
  }

  public static SelectUserCarPresenterFactory create(
      Provider<LicenseDetailModel> selectUserCarModelProvider,
      Provider<VehicleListView> selectUserCarRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SelectUserCarPresenterFactory(selectUserCarModelProvider, selectUserCarRepositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter without field injection, so the four injected fields stay unassigned
   * unless set by the caller.
   */
  public static SelectUserCarPresenter newPresenter(LicenseDetailModel selectUserCarModel,
      VehicleListView selectUserCarRepository) {
    return new SelectUserCarPresenter(selectUserCarModel, selectUserCarRepository);
  }
}
