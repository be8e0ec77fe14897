/*
 * Creates SwglLiuChengPresenter instances from six providers. get() gives a NoticeReadModel and a
 * SwglFlowView to the constructor through newInstance. It then assigns the error handler,
 * application, image loader and app manager through SwglLiuChengPresenterInjector. Since the
 * factory keeps only providers, every get() call builds a new presenter and asks each provider
 * again.
 */
package com.talrivex.modulenotice.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.modulenotice.contract.NoticeReadModel;
import com.talrivex.modulenotice.contract.SwglFlowView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SwglLiuChengPresenterFactory implements Factory<SwglLiuChengPresenter> {
  private final Provider<NoticeReadModel> modelProvider;

  private final Provider<SwglFlowView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SwglLiuChengPresenterFactory(
      Provider<NoticeReadModel> modelProvider,
      Provider<SwglFlowView> viewProvider,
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
   * Wraps the providers without calling them, so any provider failure appears only in get().
   */
  public static SwglLiuChengPresenterFactory create(
      Provider<NoticeReadModel> modelProvider,
      Provider<SwglFlowView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SwglLiuChengPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This path uses the constructor only, so the four injected fields are not set here.
   */
  public static SwglLiuChengPresenter newInstance(NoticeReadModel model, SwglFlowView view) {
    return new SwglLiuChengPresenter(model, view);
  }

  @Override
  public SwglLiuChengPresenter get() {
    // The model is fetched before the view because arguments are evaluated left to right. A
    // provider that throws here prevents any injection.
    SwglLiuChengPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The four setters run after construction, in this order, so none of these values can be used
    // inside the presenter's constructor.
    SwglLiuChengPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SwglLiuChengPresenterInjector.injectApplication(instance, applicationProvider.get());
    SwglLiuChengPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SwglLiuChengPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
