/*
 * Creates GwdbLiuChengPresenter instances from six providers. get() takes a NoticeDeleteModel and
 * a GwdbFlowView for the constructor via newInstance. It then sets the error handler, application,
 * image loader and app manager through GwdbLiuChengPresenterInjector. The factory holds only
 * providers, so every get() call builds a new presenter and asks each provider again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeDeleteModel;
import com.talrivex.modulenotice.contract.GwdbFlowView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GwdbLiuChengPresenterFactory implements Factory<GwdbLiuChengPresenter> {
  private final Provider<NoticeDeleteModel> modelProvider;

  private final Provider<GwdbFlowView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GwdbLiuChengPresenterFactory(
      Provider<NoticeDeleteModel> modelProvider,
      Provider<GwdbFlowView> viewProvider,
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
   * Wraps the six providers without calling them, so any failure of a provider surfaces only when
   * get() runs.
   */
  public static GwdbLiuChengPresenterFactory create(
      Provider<NoticeDeleteModel> modelProvider,
      Provider<GwdbFlowView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GwdbLiuChengPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This path uses the constructor only, so the four injected fields are not set here.
   */
  public static GwdbLiuChengPresenter newInstance(NoticeDeleteModel model, GwdbFlowView view) {
    return new GwdbLiuChengPresenter(model, view);
  }

  @Override
  public GwdbLiuChengPresenter get() {
    // The model is fetched before the view because arguments are evaluated left to right. If a
    // provider throws here, construction stops before any field is injected.
    GwdbLiuChengPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Injection follows construction, so these four values are not available inside the
    // presenter's constructor. Each provider is asked once, in this order.
    GwdbLiuChengPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GwdbLiuChengPresenterInjector.injectApplication(instance, applicationProvider.get());
    GwdbLiuChengPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GwdbLiuChengPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
