/*
 * Builds RechargePresenter instances. get() passes a RechargeModel2 and a RechargeView to the
 * constructor. It then sets the error handler, Application, ImageLoader and AppManager through
 * RechargePresenterMembersInjector. The providers are only read inside get(), once each per call,
 * and each call returns a new presenter.
 */
package com.talrivex.modulemine.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulemine.mvp.contract.RechargeModel2;
import com.talrivex.modulemine.mvp.contract.RechargeView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
  private final Provider<RechargeModel2> modelProvider;

  private final Provider<RechargeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers with no null check. A null provider surfaces as a NullPointerException
   * when get() calls it.
   */
  public RechargePresenterFactory(Provider<RechargeModel2> modelProvider,
      Provider<RechargeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RechargePresenter get() {
    // The constructor runs first with the model and view. errorHandler, application, imageLoader
    // and appManager receive their injected values only afterwards.
    RechargePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    RechargePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RechargePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RechargePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RechargePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static method that forwards the six providers, in order, to a new factory.
   */
  public static RechargePresenterFactory create(Provider<RechargeModel2> modelProvider,
      Provider<RechargeView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RechargePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter from the model and view only. get() adds the four field dependencies
   * after this returns.
   */
  public static RechargePresenter newInstance(RechargeModel2 model, RechargeView view) {
    return new RechargePresenter(model, view);
  }
}
