/*
 * Builds a ContactDetailPresenter on each get call. The model and view providers feed the
 * constructor; four further providers are then read, and ContactDetailPresenterMembersInjector
 * writes their values into the presenter's fields. The factory keeps no presenter, so every get
 * returns a new object, and create is how a component obtains the factory.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactDetailView;
import com.talrivex.modulecontacts.contract.UserContactModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailPresenterFactory implements Factory<ContactDetailPresenter> {
  /**
   * Read first in get and passed as the constructor's first argument; every other provider is read
   * only after that.
   */
  private final Provider<UserContactModel> modelProvider;

  private final Provider<ContactDetailView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ContactDetailPresenterFactory(
      Provider<UserContactModel> modelProvider,
      Provider<ContactDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ContactDetailPresenter get() {
    // The four field values are assigned only after this constructor returns, so the presenter's
    // constructor cannot rely on errorHandler, application, imageLoader or appManager yet.
    ContactDetailPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // If any provider throws, get exits and the partly filled presenter is never returned.
    ContactDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ContactDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ContactDetailPresenterFactory create(
      Provider<UserContactModel> modelProvider,
      Provider<ContactDetailView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ContactDetailPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls the constructor only, so the four injected fields keep their default values until
   * someone sets them.
   */
  public static ContactDetailPresenter newInstance(
      UserContactModel userContactModel, ContactDetailView contactDetailView) {
    return new ContactDetailPresenter(userContactModel, contactDetailView);
  }
}
