/*
 * Builds ApplyQingjiaPresenter objects for Dagger's Factory interface in two stages. The model and
 * view go through the constructor. The error handler, application, image loader, app manager and
 * permission helper are then written into the new presenter's fields through
 * ApplyQingjiaPresenterInjector. The seven providers are kept from construction and are only asked
 * for values inside get, so each get call asks every provider again.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.QingjiaModel;
import com.talrivex.moduleattendance.contract.QingjiaView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyQingjiaPresenterFactory implements
    Factory<ApplyQingjiaPresenter> {
  /**
   * The model and view providers feed the constructor, and the other five feed field setters once
   * the presenter exists.
   */
  private final Provider<QingjiaModel> modelProvider;

  private final Provider<QingjiaView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Stores the providers without checking them, so a null provider shows up only as a
   * NullPointerException when get calls it.
   */
  public ApplyQingjiaPresenterFactory(Provider<QingjiaModel> modelProvider,
      Provider<QingjiaView> viewProvider,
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

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static ApplyQingjiaPresenterFactory create(Provider<QingjiaModel> modelProvider,
      Provider<QingjiaView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new ApplyQingjiaPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Runs the constructor only, so the presenter it returns keeps its injected fields unset until
   * the ApplyQingjiaPresenterInjector setters are applied.
   */
  public static ApplyQingjiaPresenter newInstance(QingjiaModel model, QingjiaView view) {
    return new ApplyQingjiaPresenter(model, view);
  }

  @Override
  public ApplyQingjiaPresenter get() {
    // The fields are set only after the constructor returns, so the presenter's constructor cannot
    // rely on errorHandler, application, imageLoader, appManager or rxPermissions. The providers
    // are asked in the order of these lines.
    ApplyQingjiaPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ApplyQingjiaPresenterInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    ApplyQingjiaPresenterInjector.setApplication(instance, applicationProvider.get());
    ApplyQingjiaPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ApplyQingjiaPresenterInjector.setAppManager(instance, appManagerProvider.get());
    ApplyQingjiaPresenterInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
