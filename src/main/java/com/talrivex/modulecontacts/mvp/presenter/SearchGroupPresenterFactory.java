/*
 * Builds a SearchGroupPresenter on each get call. A ContactGroupListModel and a
 * ContactSearchInputView go to the constructor. Seven more providers are then read, and
 * SearchGroupPresenterMembersInjector writes their values into the presenter's fields; among them
 * are a List<Object>, a SearchGroupAdapter and RxPermissions. No presenter is kept between calls,
 * so each get returns a new object, and create takes the same nine providers as the constructor,
 * in the same order.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactGroupListModel;
import com.talrivex.modulecontacts.contract.ContactSearchInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchGroupAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchGroupPresenterFactory implements Factory<SearchGroupPresenter> {
  private final Provider<ContactGroupListModel> modelProvider;

  private final Provider<ContactSearchInputView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its List<Object> is stored in the presenter's mData field by injectMessages, right before the
   * adapter is set.
   */
  private final Provider<List<Object>> messagesProvider;

  /**
   * Supplies the SearchGroupAdapter that goes into mAdapter; this factory does not connect it to
   * the list from messagesProvider.
   */
  private final Provider<SearchGroupAdapter> adapterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public SearchGroupPresenterFactory(
      Provider<ContactGroupListModel> modelProvider,
      Provider<ContactSearchInputView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> messagesProvider,
      Provider<SearchGroupAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.messagesProvider = messagesProvider;
    this.adapterProvider = adapterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public SearchGroupPresenter get() {
    // Model then view are read for the constructor; the seven field values arrive only after it
    // returns, so the constructor must not depend on mData, mAdapter or the other injected fields.
    SearchGroupPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchGroupPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchGroupPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchGroupPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchGroupPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Both the list and the adapter come from their own provider calls on every get, so two
    // presenters never share them through this factory itself.
    SearchGroupPresenterMembersInjector.injectMessages(instance, messagesProvider.get());
    SearchGroupPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    // RxPermissions is assigned last; a provider that throws anywhere in this sequence stops get,
    // and the half-filled presenter is discarded.
    SearchGroupPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static SearchGroupPresenterFactory create(
      Provider<ContactGroupListModel> modelProvider,
      Provider<ContactSearchInputView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> messagesProvider,
      Provider<SearchGroupAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SearchGroupPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        messagesProvider,
        adapterProvider,
        rxPermissionsProvider);
  }

  /**
   * Constructor-only path that injects nothing; the caller must set the seven fields itself if the
   * presenter needs them.
   */
  public static SearchGroupPresenter newInstance(
      ContactGroupListModel contactGroupListModel, ContactSearchInputView contactSearchInputView) {
    return new SearchGroupPresenter(
        contactGroupListModel, contactSearchInputView);
  }
}
