package com.talrivex.moduleattendance.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.moduleattendance.contract.LicenseModel;
import com.talrivex.moduleattendance.contract.LicenseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a fresh DriverLicenseDetailPresenter on every get(); no instance is kept between calls.
 */
public final class DriverLicenseDetailPresenter_Factory implements b_2<DriverLicenseDetailPresenter> {
  private final a_2<LicenseModel> modelProvider;

  private final a_2<LicenseView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  /**
   * Stores the seven suppliers without calling them, so nothing is resolved until get().
   */
  public DriverLicenseDetailPresenter_Factory(
      a_2<LicenseModel> modelProvider,
      a_2<LicenseView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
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
    // Only model and view go through the constructor. The other five fields are written after it
    // returns, so the constructor cannot rely on them.
    DriverLicenseDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Fields are filled one by one in this order. If any supplier throws, the half-filled instance
    // is dropped and never returned.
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
      a_2<LicenseModel> modelProvider,
      a_2<LicenseView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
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
   * No field setters run here, so this method never assigns errorHandler, application,
   * imageLoader, appManager or rxPermissions.
   */
  public static DriverLicenseDetailPresenter newInstance(LicenseModel model, LicenseView view) {
    return new DriverLicenseDetailPresenter(model, view);
  }
}
