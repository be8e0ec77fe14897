package com.talrivex.modulecontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulecontacts.contract.ContactExportFileModel;
import com.talrivex.modulecontacts.contract.TabFragmentView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Supplies SetBookShowStatusPresenter instances. Every get() builds a new presenter and pulls each
 * dependency from its Provider again.
 */
public final class SetBookShowStatusPresenterFactory implements Factory<SetBookShowStatusPresenter> {
  /**
   * Despite its name, this supplies the ContactExportFileModel used as the first constructor
   * argument.
   */
  private final Provider<ContactExportFileModel> useCaseProvider;

  /**
   * Despite its name, this supplies the TabFragmentView used as the second constructor argument.
   */
  private final Provider<TabFragmentView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SetBookShowStatusPresenterFactory(
      Provider<ContactExportFileModel> useCaseProvider,
      Provider<TabFragmentView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SetBookShowStatusPresenter get() {
    // The four framework fields are set only after the constructor returns, so the constructor
    // must not use them.
    SetBookShowStatusPresenter instance =
        newInstance(useCaseProvider.get(), repositoryProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SetBookShowStatusPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static SetBookShowStatusPresenterFactory create(
      Provider<ContactExportFileModel> useCaseProvider,
      Provider<TabFragmentView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SetBookShowStatusPresenterFactory(
        useCaseProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor-only path. The error handler, application, image loader and app manager are not
   * set on the returned presenter.
   */
  public static SetBookShowStatusPresenter newInstance(
      ContactExportFileModel contactExportFileModel, TabFragmentView tabFragmentView) {
    return new SetBookShowStatusPresenter(contactExportFileModel, tabFragmentView);
  }
}
