package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import c.b.Factory;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;

import com.talrivex.zwtcontacts.contract.MainTabContract;
import com.talrivex.zwtcontacts.contract.PlainView;

import d.a.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link MainTabPresenter} instances and injects their fields.
 */
public final class MainTabPresenterFactory implements Factory<MainTabPresenter> {
  /**
   * Providers are stored unchecked. A null one fails with a NullPointerException only when get()
   * reaches it.
   */
  private final Provider<MainTabContract> modelProvider;

  private final Provider<PlainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g> appManagerProvider;

  public MainTabPresenterFactory(
      Provider<MainTabContract> modelProvider,
      Provider<PlainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainTabPresenter get() {
    // Each call builds a fresh presenter and calls every provider once, in this order. Model and
    // view go through the constructor and the rest are set afterwards, so the presenter's
    // constructor still sees those fields unset.
    MainTabPresenter instance = newInstance(
        modelProvider.get(), viewProvider.get());
    MainTabPresenterMembers.injectErrorHandler(instance, errorHandlerProvider.get());
    MainTabPresenterMembers.injectApplication(instance, applicationProvider.get());
    MainTabPresenterMembers.injectImageLoader(instance, imageLoaderProvider.get());
    MainTabPresenterMembers.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MainTabPresenterFactory create(
      Provider<MainTabContract> modelProvider,
      Provider<PlainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider,
      Provider<g> appManagerProvider) {
    return new MainTabPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructs only. Callers using this directly get a presenter whose injected fields are still
   * unset.
   */
  public static MainTabPresenter newInstance(
      MainTabContract model, PlainView view) {
    return new MainTabPresenter(model, view);
  }
}
