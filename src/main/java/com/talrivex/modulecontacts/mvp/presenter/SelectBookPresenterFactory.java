/*
 * Builds a SelectBookPresenter on each get call. A SearchContactModel2 and a BookListView feed the
 * constructor; four more providers are then read, and SelectBookPresenterMembersInjector writes
 * their values into the presenter's fields. No presenter is cached, so each get returns a new
 * object, and create takes the same six providers as the constructor.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.BookListView;
import com.talrivex.modulecontacts.contract.SearchContactModel2;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectBookPresenterFactory implements Factory<SelectBookPresenter> {
  /**
   * Read first in get; its SearchContactModel2 is the constructor's first argument.
   */
  private final Provider<SearchContactModel2> modelProvider;

  private final Provider<BookListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectBookPresenterFactory(
      Provider<SearchContactModel2> modelProvider,
      Provider<BookListView> viewProvider,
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
  public SelectBookPresenter get() {
    // Constructor arguments are read model then view; errorHandler, application, imageLoader and
    // appManager are set only after construction, so the constructor must not use them.
    SelectBookPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // If any of the four providers throws, get stops and the partly filled presenter is discarded.
    SelectBookPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SelectBookPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SelectBookPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SelectBookPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SelectBookPresenterFactory create(
      Provider<SearchContactModel2> modelProvider,
      Provider<BookListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectBookPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips every field assignment, leaving the four injected fields at their defaults.
   */
  public static SelectBookPresenter newInstance(
      SearchContactModel2 searchContactModel2, BookListView bookListView) {
    return new SelectBookPresenter(searchContactModel2, bookListView);
  }
}
