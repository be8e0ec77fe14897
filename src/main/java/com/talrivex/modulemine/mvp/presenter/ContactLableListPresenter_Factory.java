/*
 * Builds ContactLableListPresenter objects for Dagger from six stored javax.inject.Provider
 * objects. Neither the constructor nor create fetches a value, so no provider is called until
 * get() runs. get() builds the presenter through its two-argument constructor via newInstance. It
 * then passes four more values to ContactLableListPresenter_MembersInjector, which writes them
 * into the presenter's fields. Because of this order, those four fields are still unset while the
 * presenter's constructor body runs and can only be used afterwards.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagChildrenView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactLableListPresenter_Factory implements Factory<ContactLableListPresenter> {
  /**
   * Supplies the ContactsTagChildModel that get() passes as the presenter's first constructor
   * argument, model.
   */
  private final Provider<ContactsTagChildModel> repositoryProvider;

  /**
   * Supplies the ContactsTagChildrenView that get() passes as the second constructor argument,
   * rootView.
   */
  private final Provider<ContactsTagChildrenView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checking them; a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public ContactLableListPresenter_Factory(Provider<ContactsTagChildModel> repositoryProvider,
                                           Provider<ContactsTagChildrenView> modelProvider,
                                           Provider<RxErrorHandler> rxErrorHandlerProvider,
                                           Provider<Application> applicationProvider,
                                           Provider<ImageLoader> imageLoaderProvider,
                                           Provider<AppManager> appManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static equivalent of the constructor, so callers can build the factory without naming new.
   */
  public static ContactLableListPresenter_Factory create(
      Provider<ContactsTagChildModel> repositoryProvider,
      Provider<ContactsTagChildrenView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ContactLableListPresenter_Factory(
        repositoryProvider,
        modelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter from already resolved values with no member injection, so callers using
   * it directly must set the four injected fields themselves.
   */
  public static ContactLableListPresenter newInstance(
      ContactsTagChildModel model, ContactsTagChildrenView rootView) {
    return new ContactLableListPresenter(model, rootView);
  }

  @Override
  public ContactLableListPresenter get() {
    ContactLableListPresenter instance =
        newInstance(repositoryProvider.get(), modelProvider.get());
    // Each get() makes six provider calls, one per dependency. Whether two presenters share a
    // value depends on how each provider is bound, not on this factory.
    ContactLableListPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ContactLableListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ContactLableListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactLableListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
