/*
 * Creates ContactLableDetailPresenter objects. get() passes a ContactsTagModel and a
 * ContactsTagView from their providers to the constructor. It then has
 * ContactLableDetailPresenterMembersInjector fill in the error handler, Application, ImageLoader
 * and AppManager. Nothing is read from the providers until get() runs, and every call builds a
 * fresh presenter from one get() per provider.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.ContactsTagModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactLableDetailPresenterFactory implements Factory<ContactLableDetailPresenter> {
  private final Provider<ContactsTagModel> modelProvider;

  private final Provider<ContactsTagView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are kept exactly as passed in. A null one is not noticed until get()
   * dereferences it and throws a NullPointerException.
   */
  public ContactLableDetailPresenterFactory(Provider<ContactsTagModel> modelProvider,
      Provider<ContactsTagView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ContactLableDetailPresenter get() {
    // The order matters: the presenter exists before its fields are set. Code in the
    // ContactLableDetailPresenter constructor cannot use errorHandler, application, imageLoader or
    // appManager as injected here.
    ContactLableDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    ContactLableDetailPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ContactLableDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactLableDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactLableDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method that forwards its six providers, in the same order, to the constructor.
   */
  public static ContactLableDetailPresenterFactory create(
      Provider<ContactsTagModel> modelProvider, Provider<ContactsTagView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ContactLableDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Calls the constructor with just the model and view. The four injected fields are left for the
   * caller, which get() handles through the members injector.
   */
  public static ContactLableDetailPresenter newInstance(ContactsTagModel model, ContactsTagView view) {
    return new ContactLableDetailPresenter(model, view);
  }
}
