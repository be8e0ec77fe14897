package com.talrivex.moduleworkdynamic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import c.b.b_2;

import com.talrivex.moduleworkdynamic.mvp.contract.AttachmentView;
import com.talrivex.moduleworkdynamic.mvp.contract.CreateWorkPlanContract;

/**
 * Builds a new CreateWorkPlanPresenter on every get() call. The model and view go to the
 * constructor, and the other five values are set as fields afterwards.
 */
public final class CreateWorkPlanPresenterFactory implements b_2<CreateWorkPlanPresenter> {
  private final a_2<CreateWorkPlanContract> modelProvider;

  private final a_2<AttachmentView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  public CreateWorkPlanPresenterFactory(
      a_2<CreateWorkPlanContract> modelProvider,
      a_2<AttachmentView> viewProvider,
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
  public CreateWorkPlanPresenter get() {
    // Field injection comes after construction, so those fields are still null inside the
    // constructor.
    CreateWorkPlanPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Each provider is asked once per presenter. The injection order does not matter, because each
    // call sets a separate field.
    CreateWorkPlanPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreateWorkPlanPresenterInjector.injectApplication(instance, applicationProvider.get());
    CreateWorkPlanPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CreateWorkPlanPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    CreateWorkPlanPresenterInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static CreateWorkPlanPresenterFactory create(
      a_2<CreateWorkPlanContract> modelProvider,
      a_2<AttachmentView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<RxPermissions> rxPermissionsProvider) {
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
   * Skips field injection, so the caller must set errorHandler and the other fields before use.
   */
  public static CreateWorkPlanPresenter newInstance(
      CreateWorkPlanContract model, AttachmentView rootView) {
    return new CreateWorkPlanPresenter(model, rootView);
  }
}
