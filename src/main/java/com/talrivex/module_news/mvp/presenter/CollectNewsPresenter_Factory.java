/*
 * Builds CollectNewsPresenter objects for dagger. The constructor only stores six providers. Each
 * get() call then asks every provider for a value, builds the presenter from the model and view,
 * and passes the other four values through CollectNewsPresenterInjector. Nothing is cached, so
 * each get() returns a new presenter and queries each provider once, in a fixed order.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.NewsCollectService;
import com.talrivex.module_news.contract.NewsCollectView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsPresenter_Factory implements Factory<CollectNewsPresenter> {
  private final Provider<NewsCollectService> modelProvider;

  private final Provider<NewsCollectView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CollectNewsPresenter_Factory(Provider<NewsCollectService> modelProvider,
      Provider<NewsCollectView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are kept unresolved and none is called here, so the factory can exist before any
    // of them is able to supply a value.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CollectNewsPresenter get() {
    // The model is fetched before the view, and both go through the constructor. The other four
    // values are set afterwards, so they are not yet assigned while the presenter's constructor
    // runs.
    CollectNewsPresenter instance = newCollectNewsPresenter(modelProvider.get(), rootViewProvider.get());
    // If any provider throws from here on, the partly injected instance is dropped and the
    // exception propagates out of get().
    CollectNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    CollectNewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectNewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Takes the same parameters, in the same order, as the constructor and forwards them unchanged.
   */
  public static CollectNewsPresenter_Factory create(Provider<NewsCollectService> modelProvider,
      Provider<NewsCollectView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CollectNewsPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * rootViewProvider supplies rootView.
   */
  public static CollectNewsPresenter newCollectNewsPresenter(NewsCollectService model,
      NewsCollectView rootView) {
    // Runs only the construction step. A caller using this directly must set the four remaining
    // fields itself, for example through CollectNewsPresenterInjector.
    return new CollectNewsPresenter(model, rootView);
  }
}
