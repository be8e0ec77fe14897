/*
 * Creates SelectContact4Presenter objects for Dagger. It keeps one provider for each of the six
 * dependencies. Each get() resolves the ContactBatchModel and WorkSchedulingView for the
 * constructor. Only after that does it resolve the error handler, application, image loader and
 * app manager and write them through SelectContact4PresenterInjector. A fresh presenter comes back
 * on every call; whether the dependencies themselves are shared depends on the providers given to
 * create().
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactBatchModel;
import com.talrivex.modulecontacts.contract.WorkSchedulingView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContact4Presenter_Factory implements Factory<SelectContact4Presenter> {
  private final Provider<ContactBatchModel> contactModelProvider;

  private final Provider<WorkSchedulingView> helperProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectContact4Presenter_Factory(Provider<ContactBatchModel> contactModelProvider, Provider<WorkSchedulingView> helperProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.contactModelProvider = contactModelProvider;
    this.helperProvider = helperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only stores the providers. No provider is called until get(), so a missing binding shows up on
   * first use rather than here.
   */
  public static SelectContact4Presenter_Factory create(Provider<ContactBatchModel> contactModelProvider, Provider<WorkSchedulingView> helperProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SelectContact4Presenter_Factory(contactModelProvider, helperProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Direct construction with no field injection. The four framework fields stay unset on
   * presenters made this way.
   */
  public static SelectContact4Presenter newPresenter(ContactBatchModel contactModel, WorkSchedulingView workSchedulingView) {
    return new SelectContact4Presenter(contactModel, workSchedulingView);
  }

  @Override
  public SelectContact4Presenter get() {
    // Constructor arguments are resolved first and the injected fields after, in the same order on
    // every call.
    SelectContact4Presenter instance = newPresenter(contactModelProvider.get(), helperProvider.get());
    SelectContact4PresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SelectContact4PresenterInjector.setApplication(instance, applicationProvider.get());
    SelectContact4PresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    SelectContact4PresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
