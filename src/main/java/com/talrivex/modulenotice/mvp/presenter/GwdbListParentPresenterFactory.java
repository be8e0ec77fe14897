package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeTitleModel;
import com.talrivex.modulenotice.contract.NoticeReadView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds GwdbListParentPresenter from a NoticeTitleModel and a NoticeReadView, then sets its four
 * remaining fields through GwdbListParentPresenterMembersInjector.
 */
public final class GwdbListParentPresenterFactory implements Factory<GwdbListParentPresenter> {
  private final Provider<NoticeTitleModel> modelProvider;

  private final Provider<NoticeReadView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the ImageLoader. The AppManager is taken from cacheProvider.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  public GwdbListParentPresenterFactory(Provider<NoticeTitleModel> modelProvider,
      Provider<NoticeReadView> repositoryProvider,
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
   * Passes the providers through to the constructor unchanged.
   */
  public static GwdbListParentPresenterFactory create(
      Provider<NoticeTitleModel> modelProvider,
      Provider<NoticeReadView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    return new GwdbListParentPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider);
  }

  /**
   * Runs the constructor alone, leaving errorHandler, application, imageLoader and appManager
   * unset.
   */
  public static GwdbListParentPresenter newInstance(NoticeTitleModel model,
      NoticeReadView rootView) {
    return new GwdbListParentPresenter(model, rootView);
  }

  @Override
  public GwdbListParentPresenter get() {
    // Builds a new presenter per call and asks each provider once. The constructor runs before
    // injection and cannot depend on the injected fields.
    GwdbListParentPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    GwdbListParentPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbListParentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GwdbListParentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    GwdbListParentPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }
}
