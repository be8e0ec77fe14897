/*
 * A Dagger factory for CreateWorkPlanPresenter. get first builds the presenter from the model and
 * view providers. It then sets the error handler, application, image loader, app manager and
 * RxPermissions through CreateWorkPlanPresenterInjector. Every call to get asks each provider for
 * a value and returns a new presenter, so any sharing of those values depends on how the providers
 * are scoped.
 */
package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.mvp.contract.CreateWorkPlanContract;

public final class CreateWorkPlanPresenterFactory implements Factory<CreateWorkPlanPresenter> {
  /**
   * There is one provider per dependency. None is resolved until get runs.
   */
  private final Provider<CreateWorkPlanContract> modelProvider;

  private final Provider<AttachmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the providers and calls none of them.
   */
  public CreateWorkPlanPresenterFactory(
      Provider<CreateWorkPlanContract> modelProvider,
      Provider<AttachmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public CreateWorkPlanPresenter get() {
    // Construction comes first because the five fields can only be set on an existing instance.
    // Until the inject calls finish, errorHandler and rxPermissions are null.
    CreateWorkPlanPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    CreateWorkPlanPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreateWorkPlanPresenterInjector.injectApplication(instance, applicationProvider.get());
    CreateWorkPlanPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CreateWorkPlanPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    CreateWorkPlanPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * A static entry point that wraps the same seven providers in a new factory.
   */
  public static CreateWorkPlanPresenterFactory create(
      Provider<CreateWorkPlanContract> modelProvider,
      Provider<AttachmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new CreateWorkPlanPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider);
  }

  /**
   * Uses only the constructor arguments. The injected fields stay null until the injector's
   * methods are called on the result.
   */
  public static CreateWorkPlanPresenter newInstance(
      CreateWorkPlanContract model, AttachmentView rootView) {
    return new CreateWorkPlanPresenter(model, rootView);
  }
}
