/*
 * Builds a SelectContact2Presenter on each get call. A ContactItemModel and a ContactListView go
 * to the constructor; the error handler, Application, ImageLoader and AppManager providers are
 * then read, and each value is passed to the matching setter of SelectContact2PresenterInjector.
 * The factory keeps only providers, so every get yields a new presenter, and create mirrors the
 * constructor's six providers.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactItemModel;
import com.talrivex.modulecontacts.contract.ContactListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectContact2PresenterFactory implements Factory<SelectContact2Presenter> {
  /**
   * Read first in get and passed as the constructor's first argument.
   */
  private final Provider<ContactItemModel> modelProvider;

  private final Provider<ContactListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectContact2PresenterFactory(
      Provider<ContactItemModel> modelProvider,
      Provider<ContactListView> viewProvider,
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
  public SelectContact2Presenter get() {
    // The model is read before the view; the four setter calls below run only after construction,
    // so the presenter's constructor sees those values not yet applied.
    SelectContact2Presenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The setters run in the order errorHandler, application, imageLoader, appManager; a provider
    // that throws stops get before the presenter is returned.
    SelectContact2PresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    SelectContact2PresenterInjector.setApplication(instance, applicationProvider.get());
    SelectContact2PresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    SelectContact2PresenterInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SelectContact2PresenterFactory create(
      Provider<ContactItemModel> modelProvider,
      Provider<ContactListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectContact2PresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor-only path; none of the four setter calls is made.
   */
  public static SelectContact2Presenter newInstance(
      ContactItemModel contactItemModel, ContactListView contactListView) {
    return new SelectContact2Presenter(contactItemModel, contactListView);
  }
}
