package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeCountModel;
import com.talrivex.modulenotice.contract.ContactsTabView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReceiveSmsNetPresenter from a NoticeCountModel and a ContactsTabView, then injects four
 * more fields through ReceiveSmsNetPresenterMembersInjector.
 */
public final class ReceiveSmsNetPresenterFactory implements Factory<ReceiveSmsNetPresenter> {
  private final Provider<NoticeCountModel> modelProvider;

  private final Provider<ContactsTabView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Provides the ImageLoader. cacheProvider carries the AppManager.
   */
  private final Provider<ImageLoader> appManagerProvider;

  private final Provider<AppManager> cacheProvider;

  public ReceiveSmsNetPresenterFactory(Provider<NoticeCountModel> modelProvider,
      Provider<ContactsTabView> repositoryProvider,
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
   * Gives the same result as the constructor, with the arguments in this order.
   */
  public static ReceiveSmsNetPresenterFactory create(Provider<NoticeCountModel> modelProvider,
      Provider<ContactsTabView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> appManagerProvider, Provider<AppManager> cacheProvider) {
    return new ReceiveSmsNetPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider,
        applicationProvider, appManagerProvider, cacheProvider);
  }

  /**
   * Does no field injection, so the four injected fields stay unset.
   */
  public static ReceiveSmsNetPresenter newInstance(NoticeCountModel model,
      ContactsTabView rootView) {
    return new ReceiveSmsNetPresenter(model, rootView);
  }

  @Override
  public ReceiveSmsNetPresenter get() {
    // Each call produces a separate presenter and queries every provider once. Injection happens
    // after construction, so the constructor must not touch the injected fields.
    ReceiveSmsNetPresenter instance = newInstance(modelProvider.get(), repositoryProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    ReceiveSmsNetPresenterMembersInjector.injectCache(instance, cacheProvider.get());
    return instance;
  }
}
