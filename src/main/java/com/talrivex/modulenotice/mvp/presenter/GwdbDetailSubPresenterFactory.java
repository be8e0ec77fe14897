/*
 * Builds GwdbDetailSubPresenter objects from six providers. The constructor and create() only
 * store the providers, so no provider is asked for a value until get() runs. get() first
 * constructs the presenter from a model and a view. It then pulls the error handler, application,
 * image loader and app manager one at a time and writes each into the new instance through
 * GwdbDetailSubPresenterMembersInjector.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.contract.NoticeSearchModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbDetailSubPresenterFactory implements Factory<GwdbDetailSubPresenter> {
  private final Provider<NoticeSearchModel> modelProvider;

  private final Provider<FileCirculatedSelectView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the ImageLoader provider. The AppManager comes from appManagerProvider.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GwdbDetailSubPresenterFactory(Provider<NoticeSearchModel> modelProvider,
      Provider<FileCirculatedSelectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static GwdbDetailSubPresenterFactory create(
      Provider<NoticeSearchModel> modelProvider,
      Provider<FileCirculatedSelectView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Forwards its six arguments to the constructor in the same order and adds nothing else.
    return new GwdbDetailSubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor. A presenter made here directly has none of the four field values
   * set until the inject methods are called on it.
   */
  public static GwdbDetailSubPresenter newInstance(NoticeSearchModel model,
      FileCirculatedSelectView rootView) {
    return new GwdbDetailSubPresenter(model, rootView);
  }

  /**
   * Builds a new presenter on each call and calls get() on each of the six providers exactly once.
   */
  @Override
  public GwdbDetailSubPresenter get() {
    // Java evaluates arguments left to right, so the model provider is queried before the view
    // provider. The four fields are written only after the constructor has returned, so the
    // presenter's constructor cannot use them.
    GwdbDetailSubPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
