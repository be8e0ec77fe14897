package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ContactBatchModel;
import com.talrivex.modulecontacts.contract.WorkSchedulingView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a fresh SelectContact4Presenter per get(). Each provider is asked once per call, and no
 * instance is reused between calls.
 */
public final class SelectContact4Presenter_Factory implements b_2<SelectContact4Presenter> {
  private final a_2<ContactBatchModel> contactModelProvider;

  private final a_2<WorkSchedulingView> helperProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public SelectContact4Presenter_Factory(a_2<ContactBatchModel> contactModelProvider, a_2<WorkSchedulingView> helperProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    this.contactModelProvider = contactModelProvider;
    this.helperProvider = helperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static SelectContact4Presenter_Factory create(a_2<ContactBatchModel> contactModelProvider, a_2<WorkSchedulingView> helperProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new SelectContact4Presenter_Factory(contactModelProvider, helperProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds with the constructor only and leaves the injected fields unset, so direct callers must
   * run the SelectContact4PresenterInjector setters themselves.
   */
  public static SelectContact4Presenter newPresenter(ContactBatchModel contactModel, WorkSchedulingView workSchedulingView) {
    return new SelectContact4Presenter(contactModel, workSchedulingView);
  }

  @Override
  public SelectContact4Presenter get() {
    // Fields are injected after construction, so none of them is available yet inside the
    // SelectContact4Presenter constructor.
    SelectContact4Presenter instance = newPresenter(contactModelProvider.get(), helperProvider.get());
    SelectContact4PresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SelectContact4PresenterInjector.setApplication(instance, applicationProvider.get());
    SelectContact4PresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    SelectContact4PresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
