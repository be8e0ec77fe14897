/*
 * Builds a SearchContactPresenter on each get call. A ContactQueryModel and a VoiceInputView go to
 * the constructor. Seven more providers are then read, and SearchContactPresenterMembersInjector
 * writes their values into the presenter's fields; among them are a List<Object>, a
 * SearchContactAdapter and RxPermissions. The factory keeps no presenter, so each get returns a
 * new one, and create and the constructor take the same nine providers in the same order.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactQueryModel;
import com.talrivex.modulecontacts.contract.VoiceInputView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchContactPresenterFactory implements Factory<SearchContactPresenter> {
  private final Provider<ContactQueryModel> modelProvider;

  private final Provider<VoiceInputView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Bound as a plain List<Object>; its value ends up in the presenter's mData field through
   * injectMessages.
   */
  private final Provider<List<Object>> messagesProvider;

  /**
   * Supplies the adapter that is set right after mData, so the presenter holds both once get
   * returns.
   */
  private final Provider<SearchContactAdapter> adapterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public SearchContactPresenterFactory(
      Provider<ContactQueryModel> modelProvider,
      Provider<VoiceInputView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> messagesProvider,
      Provider<SearchContactAdapter> adapterProvider,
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
  public SearchContactPresenter get() {
    // Constructor arguments are read model first, then view; the seven field values are set only
    // after construction, so the presenter's constructor sees mData, mAdapter and the rest still
    // unset.
    SearchContactPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchContactPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchContactPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchContactPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchContactPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from separate get calls; this factory does not link them and
    // only stores each in its own field.
    SearchContactPresenterMembersInjector.injectMessages(instance, messagesProvider.get());
    SearchContactPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    // If any provider throws, get exits and the partly filled presenter is never returned.
    SearchContactPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static SearchContactPresenterFactory create(
      Provider<ContactQueryModel> modelProvider,
      Provider<VoiceInputView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<Object>> messagesProvider,
      Provider<SearchContactAdapter> adapterProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new SearchContactPresenterFactory(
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
   * Builds the presenter from its two constructor arguments only; all seven injected fields stay
   * at their defaults.
   */
  public static SearchContactPresenter newInstance(
      ContactQueryModel contactQueryModel, VoiceInputView voiceInputView) {
    return new SearchContactPresenter(contactQueryModel, voiceInputView);
  }
}
