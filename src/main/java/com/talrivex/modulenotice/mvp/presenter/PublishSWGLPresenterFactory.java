/*
 * Builds PublishSWGLPresenter objects from seven providers. The model and view go into the
 * constructor. The other five values are written into the new instance afterwards through
 * PublishSWGLPresenterMembersInjector. The constructor and create() only store the providers.
 * get() asks each provider for a value once per call, so every call yields a separate presenter.
 */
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

public final class PublishSWGLPresenterFactory implements Factory<PublishSWGLPresenter> {
  private final Provider<NoticeSelectModel> modelProvider;

  private final Provider<NoticeSelectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader. appManagerProvider supplies the AppManager.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the RxPermissions value; unlike the other factories here except none, it is the
   * seventh provider and is used last in get().
   */
  private final Provider<RxPermissions> rxPermissionsProvider;

  public PublishSWGLPresenterFactory(Provider<NoticeSelectModel> modelProvider,
      Provider<NoticeSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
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

  public static PublishSWGLPresenterFactory create(Provider<NoticeSelectModel> modelProvider,
      Provider<NoticeSelectView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    // Forwards all seven providers to the constructor, keeping their order.
    return new PublishSWGLPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Only runs the constructor. The five values that get() injects stay unset on a presenter made
   * here until the inject methods are called.
   */
  public static PublishSWGLPresenter newInstance(NoticeSelectModel model,
      NoticeSelectView rootView) {
    return new PublishSWGLPresenter(model, rootView);
  }

  @Override
  public PublishSWGLPresenter get() {
    // The model is fetched before the view, since Java evaluates arguments left to right.
    // Construction finishes before any field is injected, so the presenter's constructor cannot
    // use the injected values.
    PublishSWGLPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    PublishSWGLPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PublishSWGLPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PublishSWGLPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PublishSWGLPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // RxPermissions is the last value set. Any code that needs it must run after get() returns,
    // not inside the constructor.
    PublishSWGLPresenterMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
