/*
 * Builds ContactOftenPresenter instances for Dagger in two stages. The six providers are captured
 * once. Every get() first pulls the model and view from their providers and passes them to the
 * constructor. It then pulls the four framework objects and hands them to
 * ContactOftenPresenterInjector, which sets them as fields. Nothing is cached here, so each get()
 * builds a new presenter; any scoping comes from the providers passed in.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactOftenModel2;
import com.talrivex.modulecontacts.contract.ContactProgressView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactOftenPresenter_Factory implements Factory<ContactOftenPresenter> {
  private final Provider<ContactOftenModel2> contactModelProvider;

  private final Provider<ContactProgressView> helperProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ContactOftenPresenter_Factory(Provider<ContactOftenModel2> contactModelProvider, Provider<ContactProgressView> helperProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.contactModelProvider = contactModelProvider;
    this.helperProvider = helperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static entry point that only wraps the given providers. None of them is called, so no
   * dependency is resolved until get() runs.
   */
  public static ContactOftenPresenter_Factory create(Provider<ContactOftenModel2> contactModelProvider, Provider<ContactProgressView> helperProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ContactOftenPresenter_Factory(contactModelProvider, helperProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor-only path that skips field injection. Presenters made here keep the error handler,
   * application, image loader and app manager unset.
   */
  public static ContactOftenPresenter newPresenter(ContactOftenModel2 contactModel, ContactProgressView helper) {
    return new ContactOftenPresenter(contactModel, helper);
  }

  @Override
  public ContactOftenPresenter get() {
    // Providers are queried in a fixed order on every call: model, then view, then the four
    // injected fields. So the model is resolved before the view.
    ContactOftenPresenter instance = newPresenter(contactModelProvider.get(), helperProvider.get());
    ContactOftenPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ContactOftenPresenterInjector.setApplication(instance, applicationProvider.get());
    ContactOftenPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ContactOftenPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
