package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeSelectModel;
import com.talrivex.modulenotice.contract.NoticeSelectView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates PublishSWGLPresenter from its model and view, then injects the error handler,
 * application, ImageLoader, AppManager and RxPermissions.
 */
public final class PublishSWGLPresenterFactory implements Factory<PublishSWGLPresenter> {
  private final Provider<NoticeSelectModel> modelProvider;

  private final Provider<NoticeSelectView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader. cacheProvider supplies the AppManager.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public PublishSWGLPresenterFactory(Provider<NoticeSelectModel> modelProvider,
      Provider<NoticeSelectView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheProvider = cacheProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static PublishSWGLPresenterFactory create(Provider<NoticeSelectModel> modelProvider,
      Provider<NoticeSelectView> repositoryProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> appManagerProvider,
      Provider<AppManager> cacheProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new PublishSWGLPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider, rxPermissionsProvider);
  }

  /**
   * Skips field injection, so the returned presenter has no error handler, application, image
   * loader, app manager or permissions set.
   */
  public static PublishSWGLPresenter newInstance(NoticeSelectModel model,
      NoticeSelectView rootView) {
    return new PublishSWGLPresenter(model, rootView);
  }

  @Override
  public PublishSWGLPresenter get() {
    // Each call yields a new presenter and pulls one value from every provider. Injection runs
    // after the constructor returns, so rxPermissions and the other fields are unset while the
    // constructor runs.
    PublishSWGLPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    PublishSWGLPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PublishSWGLPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PublishSWGLPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    PublishSWGLPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    PublishSWGLPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
