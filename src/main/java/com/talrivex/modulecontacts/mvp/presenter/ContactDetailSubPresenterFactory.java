/*
 * Builds a ContactDetailSubPresenter on each get call. A BookModel and a ContactTabView go to the
 * constructor. Five more providers then supply the error handler, Application, ImageLoader,
 * AppManager and RxPermissions, which ContactDetailSubPresenterMembersInjector writes into the
 * presenter's fields. The factory holds only providers, so each get returns a new presenter, and
 * create builds the factory from the same seven providers as the constructor.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.BookModel;
import com.talrivex.modulecontacts.contract.ContactTabView;

import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactDetailSubPresenterFactory implements Factory<ContactDetailSubPresenter> {
  private final Provider<BookModel> modelProvider;

  private final Provider<ContactTabView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Read last in get; its value becomes the presenter's rxPermissions field once the other four
   * field values are in place.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public ContactDetailSubPresenterFactory(
      Provider<BookModel> modelProvider,
      Provider<ContactTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public ContactDetailSubPresenter get() {
    // The model provider is read before the view provider because Java evaluates arguments left to
    // right; none of the five injected fields is set while the constructor runs.
    ContactDetailSubPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    ContactDetailSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ContactDetailSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactDetailSubPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactDetailSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A provider that throws here ends get early, and the presenter, which already holds four of
    // its fields, is dropped.
    ContactDetailSubPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static ContactDetailSubPresenterFactory create(
      Provider<BookModel> modelProvider,
      Provider<ContactTabView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new ContactDetailSubPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider);
  }

  /**
   * Calls the constructor only, leaving all five injected fields at their defaults.
   */
  public static ContactDetailSubPresenter newInstance(
      BookModel bookModel, ContactTabView contactTabView) {
    return new ContactDetailSubPresenter(bookModel, contactTabView);
  }
}
