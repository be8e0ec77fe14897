/*
 * Builds ApplyUseCarPresenter objects on request. The constructor keeps six providers. get() uses
 * the CarApprovalModel and CarView providers to construct the presenter, then fetches the error
 * handler, Application, ImageLoader and AppManager and hands each to ApplyUseCarPresenterInjector
 * to set the matching field. Construction comes before those four assignments, so their values are
 * not yet in place while the presenter's own constructor runs.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.CarApprovalModel;
import com.talrivex.moduleattendance.contract.CarView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyUseCarPresenterFactory implements Factory<ApplyUseCarPresenter> {
  private final Provider<CarApprovalModel> applyUseCarModel;

  private final Provider<CarView> applyUseCarRepository;

  private final Provider<RxErrorHandler> errorHandler;

  private final Provider<Application> application;

  private final Provider<ImageLoader> imageLoader;

  private final Provider<AppManager> appManager;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ApplyUseCarPresenterFactory(Provider<CarApprovalModel> applyUseCarModelProvider,
      Provider<CarView> applyUseCarRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.applyUseCarModel = applyUseCarModelProvider;
    this.applyUseCarRepository = applyUseCarRepositoryProvider;
    this.errorHandler = errorHandlerProvider;
    this.application = applicationProvider;
    this.imageLoader = imageLoaderProvider;
    this.appManager = appManagerProvider;
  }

  @Override
  public ApplyUseCarPresenter get() {
    // Each call constructs a new presenter and asks every provider again; whether the dependencies
    // are shared between presenters depends on how those providers are bound.
    ApplyUseCarPresenter instance = newPresenter(applyUseCarModel.get(), applyUseCarRepository.get());
    // The four setters run in this order and each assigns whatever its provider returned, with no
    // null check.
    ApplyUseCarPresenterInjector.injectErrorHandler(instance, errorHandler.get());
    ApplyUseCarPresenterInjector.injectApplication(instance, application.get());
    ApplyUseCarPresenterInjector.injectImageLoader(instance, imageLoader.get());
    ApplyUseCarPresenterInjector.injectAppManager(instance, appManager.get());
    return instance;
  }

  /**
   * Same as calling the constructor with the six providers in the same order; none of them is
   * called here.
   */
  public static ApplyUseCarPresenterFactory create(
      Provider<CarApprovalModel> applyUseCarModelProvider,
      Provider<CarView> applyUseCarRepositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ApplyUseCarPresenterFactory(applyUseCarModelProvider, applyUseCarRepositoryProvider,
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs the presenter from its two constructor arguments only and sets none of the four
   * injected fields.
   */
  public static ApplyUseCarPresenter newPresenter(CarApprovalModel applyUseCarModel,
      CarView applyUseCarRepository) {
    return new ApplyUseCarPresenter(applyUseCarModel, applyUseCarRepository);
  }
}
