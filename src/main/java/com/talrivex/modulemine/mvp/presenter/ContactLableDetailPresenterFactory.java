package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.modulemine.mvp.contract.ContactsTagModel;
import com.talrivex.modulemine.mvp.contract.ContactsTagView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ContactsTagModel and ContactsTagView go through the constructor; error handler, application,
 * image loader and app manager are set afterwards.
 */
public final class ContactLableDetailPresenterFactory implements b_2<ContactLableDetailPresenter> {
  private final a_2<ContactsTagModel> modelProvider;

  private final a_2<ContactsTagView> viewProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  /**
   * Providers are stored without checks; a null provider surfaces only when get() uses it.
   */
  public ContactLableDetailPresenterFactory(a_2<ContactsTagModel> modelProvider,
      a_2<ContactsTagView> viewProvider, a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ContactLableDetailPresenter get() {
    // Every call creates a new presenter and re-queries each provider, model before view.
    ContactLableDetailPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Assigned only after the constructor returns, so ContactLableDetailPresenter cannot use these
    // fields there.
    ContactLableDetailPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ContactLableDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ContactLableDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ContactLableDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ContactLableDetailPresenterFactory create(
      a_2<ContactsTagModel> modelProvider, a_2<ContactsTagView> viewProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider, a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider, a_2<g> appManagerProvider) {
    return new ContactLableDetailPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only; the injected fields remain unset.
   */
  public static ContactLableDetailPresenter newInstance(ContactsTagModel model, ContactsTagView view) {
    return new ContactLableDetailPresenter(model, view);
  }
}
