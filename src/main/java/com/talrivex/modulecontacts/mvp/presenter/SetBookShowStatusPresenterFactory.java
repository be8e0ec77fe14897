/*
 * Builds a SetBookShowStatusPresenter on each get call. A ContactExportFileModel and a
 * TabFragmentView feed the constructor; four more providers are then read, and
 * SetBookShowStatusPresenterMembersInjector writes their values into the presenter's fields. No
 * presenter is kept between calls, and create takes the same six providers as the constructor, in
 * the same order.
 */
package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactExportFileModel;
import com.talrivex.modulecontacts.contract.TabFragmentView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetBookShowStatusPresenterFactory implements Factory<SetBookShowStatusPresenter> {
  /**
   * Its ContactExportFileModel is the constructor's first argument and is read before the view
   * provider.
   */
  private final Provider<ContactExportFileModel> modelProvider;

  private final Provider<TabFragmentView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetBookShowStatusPresenterFactory(
      Provider<ContactExportFileModel> modelProvider,
      Provider<TabFragmentView> viewProvider,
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
  public SetBookShowStatusPresenter get() {
    // The four field values are written only after this constructor returns, so the presenter's
    // constructor cannot depend on errorHandler, application, imageLoader or appManager.
    SetBookShowStatusPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // If a provider throws partway through, get ends and the partly filled presenter is never
    // returned.
    SetBookShowStatusPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SetBookShowStatusPresenterFactory create(
      Provider<ContactExportFileModel> modelProvider,
      Provider<TabFragmentView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetBookShowStatusPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls the constructor only, leaving the four injected fields at their defaults.
   */
  public static SetBookShowStatusPresenter newInstance(
      ContactExportFileModel contactExportFileModel, TabFragmentView tabFragmentView) {
    return new SetBookShowStatusPresenter(contactExportFileModel, tabFragmentView);
  }
}
