package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeCollectModel;
import com.talrivex.modulenotice.contract.NoticeSelectListView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates SwglDetailSubPresenter with a NoticeCollectModel and a NoticeSelectListView, then fills
 * four fields using SwglDetailSubPresenterMembersInjector.
 */
public final class SwglDetailSubPresenterFactory implements Factory<SwglDetailSubPresenter> {
  private final Provider<NoticeCollectModel> modelProvider;

  private final Provider<NoticeSelectListView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the ImageLoader. The AppManager comes from cacheProvider.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  public SwglDetailSubPresenterFactory(Provider<NoticeCollectModel> modelProvider,
      Provider<NoticeSelectListView> repositoryProvider,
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
  public static SwglDetailSubPresenterFactory create(
      Provider<NoticeCollectModel> modelProvider,
      Provider<NoticeSelectListView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    return new SwglDetailSubPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider);
  }

  /**
   * Only constructs, so the injected fields are left unset.
   */
  public static SwglDetailSubPresenter newInstance(NoticeCollectModel model,
      NoticeSelectListView rootView) {
    return new SwglDetailSubPresenter(model, rootView);
  }

  @Override
  public SwglDetailSubPresenter get() {
    // Returns a new presenter on every call, drawing one value from each provider. Fields are
    // injected after the constructor finishes, so the constructor cannot use them.
    SwglDetailSubPresenter instance =
        newInstance(modelProvider.get(), repositoryProvider.get());
    SwglDetailSubPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglDetailSubPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SwglDetailSubPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    SwglDetailSubPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }
}
