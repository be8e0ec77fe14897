package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.FileCirculatedSelectView;
import com.talrivex.modulenotice.contract.NoticeSearchModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GwdbDetailSubPresenter from a NoticeSearchModel and a FileCirculatedSelectView, then
 * fills four fields through GwdbDetailSubPresenterMembersInjector.
 */
public final class GwdbDetailSubPresenterFactory implements Factory<GwdbDetailSubPresenter> {
  private final Provider<NoticeSearchModel> modelProvider;

  private final Provider<FileCirculatedSelectView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Holds the ImageLoader provider. The AppManager comes from cacheProvider.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  public GwdbDetailSubPresenterFactory(Provider<NoticeSearchModel> modelProvider,
      Provider<FileCirculatedSelectView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Hands the providers to the constructor in the same order.
   */
  public static GwdbDetailSubPresenterFactory create(
      Provider<NoticeSearchModel> modelProvider,
      Provider<FileCirculatedSelectView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    return new GwdbDetailSubPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider);
  }

  /**
   * Runs only the constructor, so the four injected fields remain unset on the result.
   */
  public static GwdbDetailSubPresenter newInstance(NoticeSearchModel model,
      FileCirculatedSelectView rootView) {
    return new GwdbDetailSubPresenter(model, rootView);
  }

  @Override
  public GwdbDetailSubPresenter get() {
    // Builds a fresh presenter per call and queries each provider once. Field injection follows
    // construction, so the constructor sees none of the injected values.
    GwdbDetailSubPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    GwdbDetailSubPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }
}
