/*
 * Builds DriverLicenseDetailPresenter objects for Dagger from seven providers. The model and view
 * go into the constructor through newInstance. The error handler, application, image loader, app
 * manager and RxPermissions are then written into the new presenter's fields through
 * DriverLicenseDetailPresenter_MembersInjector. The providers are captured once by create or the
 * constructor, so every get call draws from the same seven. Each call builds a fresh presenter,
 * and whether the values it receives are shared depends on the providers.
 */
package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.moduleattendance.contract.LicenseModel;
import com.talrivex.moduleattendance.contract.LicenseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DriverLicenseDetailPresenter_Factory implements Factory<DriverLicenseDetailPresenter> {
  private final Provider<LicenseModel> modelProvider;

  private final Provider<LicenseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Only stores the providers; none is called until get runs, so building the factory resolves
   * nothing.
   */
  public DriverLicenseDetailPresenter_Factory(
      Provider<LicenseModel> modelProvider,
      Provider<LicenseView> viewProvider,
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
  public DriverLicenseDetailPresenter get() {
    // Java evaluates the arguments left to right, so the model is requested before the view; if
    // either provider throws, no presenter exists yet.
    DriverLicenseDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // These fields are set only after the constructor has returned, so the constructor cannot
    // count on them when built this way; a throw from any later provider drops the partly filled
    // presenter.
    DriverLicenseDetailPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    DriverLicenseDetailPresenter_MembersInjector.injectApplication(
        instance, applicationProvider.get());
    DriverLicenseDetailPresenter_MembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    DriverLicenseDetailPresenter_MembersInjector.injectAppManager(
        instance, appManagerProvider.get());
    DriverLicenseDetailPresenter_MembersInjector.injectRxPermissions(
        instance, rxPermissionsProvider.get());
    return instance;
  }

  public static DriverLicenseDetailPresenter_Factory create(
      Provider<LicenseModel> modelProvider,
      Provider<LicenseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new DriverLicenseDetailPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider);
  }

  /**
   * Runs the constructor alone, leaving all five service fields for the caller to fill.
   */
  public static DriverLicenseDetailPresenter newInstance(LicenseModel model, LicenseView view) {
    return new DriverLicenseDetailPresenter(model, view);
  }
}
