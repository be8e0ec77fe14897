/*
 * Builds MainTabPresenter objects for Dagger's Factory contract from six providers held as fields.
 * get() pulls the model and view to run the presenter's constructor. It then pulls the four shared
 * services and hands each to MainTabPresenterMembers, which writes it into one of the presenter's
 * fields. The static create() mirrors the constructor, and newInstance() runs only the constructor
 * step.
 */
package com.talrivex.zwtcontacts.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import com.talrivex.zwtcontacts.contract.MainTabContract;
import com.talrivex.zwtcontacts.contract.PlainView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates {@link MainTabPresenter} instances and injects their fields.
 */
public final class MainTabPresenterFactory implements Factory<MainTabPresenter> {
  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when get() calls it, not when the factory is built.
   */
  private final Provider<MainTabContract.Model> modelProvider;

  private final Provider<PlainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainTabPresenterFactory(
      Provider<MainTabContract.Model> modelProvider,
      Provider<PlainView> viewProvider,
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

  /**
   * Each call asks every provider once and returns a new presenter; whether the injected services
   * are shared between presenters depends on how each provider is scoped. Field injection runs
   * after the constructor returns, so the constructor cannot read errorHandler, application,
   * imageLoader or activityStack.
   */
  @Override
  public MainTabPresenter get() {
    MainTabPresenter instance = newInstance(
        modelProvider.get(), viewProvider.get());
    MainTabPresenterMembers.injectErrorHandler(instance, errorHandlerProvider.get());
    MainTabPresenterMembers.injectApplication(instance, applicationProvider.get());
    MainTabPresenterMembers.injectImageLoader(instance, imageLoaderProvider.get());
    MainTabPresenterMembers.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MainTabPresenterFactory create(
      Provider<MainTabContract.Model> modelProvider,
      Provider<PlainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainTabPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs the constructor alone, so a presenter made this way has none of the four fields that
   * get() sets.
   */
  public static MainTabPresenter newInstance(
      MainTabContract.Model model, PlainView view) {
    return new MainTabPresenter(model, view);
  }
}
