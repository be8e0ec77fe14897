package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulecontacts.contract.ContactOftenModel2;
import com.talrivex.modulecontacts.contract.ContactProgressView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ContactOftenPresenter on every get(). Nothing is cached, so each call returns a
 * separate instance with fresh values from every provider.
 */
public final class ContactOftenPresenter_Factory implements b_2<ContactOftenPresenter> {
  private final a_2<ContactOftenModel2> contactModelProvider;

  private final a_2<ContactProgressView> helperProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  public ContactOftenPresenter_Factory(a_2<ContactOftenModel2> contactModelProvider, a_2<ContactProgressView> helperProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    this.contactModelProvider = contactModelProvider;
    this.helperProvider = helperProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static ContactOftenPresenter_Factory create(a_2<ContactOftenModel2> contactModelProvider, a_2<ContactProgressView> helperProvider, a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new ContactOftenPresenter_Factory(contactModelProvider, helperProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Uses the constructor only, so the four injected fields stay unset until the injector calls in
   * get() run.
   */
  public static ContactOftenPresenter newPresenter(ContactOftenModel2 contactModel, ContactProgressView helper) {
    return new ContactOftenPresenter(contactModel, helper);
  }

  @Override
  public ContactOftenPresenter get() {
    // Constructor arguments come first and field injection second, so the presenter's constructor
    // cannot use the error handler, application, image loader or app manager.
    ContactOftenPresenter instance = newPresenter(contactModelProvider.get(), helperProvider.get());
    ContactOftenPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    ContactOftenPresenterInjector.setApplication(instance, applicationProvider.get());
    ContactOftenPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    ContactOftenPresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
