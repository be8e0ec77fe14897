/*
 * Builds a SearchMobileContactPresenter on each get call. A ContactListModel and a PermissionView
 * go to the constructor. Seven more providers then supply the error handler, Application,
 * ImageLoader, AppManager, RxPermissions, a List<User> and a SearchMobileContactAdapter, which
 * SearchMobileContactPresenterMembersInjector writes into the presenter's fields. Here
 * RxPermissions is set before the list and adapter, unlike the search presenters. Each get returns
 * a new presenter, and create takes the nine providers in the constructor's order.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactListModel;
import com.talrivex.modulecontacts.contract.PermissionView;
import com.talrivex.modulecontacts.mvp.ui.adapter.SearchMobileContactAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.contacts.bean.User;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchMobileContactPresenterFactory implements Factory<SearchMobileContactPresenter> {
  private final Provider<ContactListModel> modelProvider;

  private final Provider<PermissionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Read fifth, straight after AppManager, so rxPermissions is already set when the users list and
   * adapter are assigned.
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Its List<User> becomes the presenter's displayedUsers field through injectUsers.
   */
  private final Provider<List<User>> usersProvider;

  /**
   * Supplies the SearchMobileContactAdapter, assigned last in get; the factory does not tie it to
   * the users list.
   */
  private final Provider<SearchMobileContactAdapter> adapterProvider;

  public SearchMobileContactPresenterFactory(
      Provider<ContactListModel> modelProvider,
      Provider<PermissionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<User>> usersProvider,
      Provider<SearchMobileContactAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.usersProvider = usersProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SearchMobileContactPresenter get() {
    // Model is read before view for the constructor; the seven field values are written only after
    // it returns, so the presenter's constructor sees displayedUsers and adapter still unset.
    SearchMobileContactPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    SearchMobileContactPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchMobileContactPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchMobileContactPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchMobileContactPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // From this point on, the order is rxPermissions, displayedUsers, then adapter; a provider
    // that throws stops get, and the partly built presenter is never returned.
    SearchMobileContactPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    SearchMobileContactPresenterMembersInjector.injectUsers(instance, usersProvider.get());
    SearchMobileContactPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static SearchMobileContactPresenterFactory create(
      Provider<ContactListModel> modelProvider,
      Provider<PermissionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<List<User>> usersProvider,
      Provider<SearchMobileContactAdapter> adapterProvider) {
    return new SearchMobileContactPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider,
        rxPermissionsProvider,
        usersProvider,
        adapterProvider);
  }

  /**
   * Constructor-only path: none of the seven injected fields is assigned.
   */
  public static SearchMobileContactPresenter newInstance(
      ContactListModel contactListModel, PermissionView permissionView) {
    return new SearchMobileContactPresenter(contactListModel, permissionView);
  }
}
