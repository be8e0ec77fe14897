/*
 * Produces CollectNewsSubPersonPresenter objects. The constructor stores eight providers. Each
 * get() resolves them in field order, constructs the presenter from the CollectSubPersonService
 * model and the CollectSubPersonView, then injects the other six values through
 * CollectNewsSubPersonPresenterInjector. Every get() makes a fresh presenter and asks each
 * provider exactly once.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.CollectSubPersonService;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsSubPersonPresenter_Factory implements Factory<CollectNewsSubPersonPresenter> {
  private final Provider<CollectSubPersonService> modelProvider;

  private final Provider<CollectSubPersonView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is assigned to the presenter's newsList field.
   */
  private final Provider<List<NewsInfo>> newsInfosProvider;

  /**
   * Its value is assigned to the presenter's adapter field.
   */
  private final Provider<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider;

  public CollectNewsSubPersonPresenter_Factory(Provider<CollectSubPersonService> modelProvider,
      Provider<CollectSubPersonView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider) {
    // Storing the providers here defers every lookup until get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.personnChangesNewsAdapterProvider = personnChangesNewsAdapterProvider;
  }

  @Override
  public CollectNewsSubPersonPresenter get() {
    // Construction takes only the model and view. Everything injected below is assigned
    // afterwards, so the constructor body sees those fields unset.
    CollectNewsSubPersonPresenter instance = newCollectNewsSubPersonPresenter(modelProvider.get(), rootViewProvider.get());
    CollectNewsSubPersonPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsSubPersonPresenterInjector.injectApplication(instance, applicationProvider.get());
    CollectNewsSubPersonPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectNewsSubPersonPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and the adapter are injected as two independent values, in that order. This factory
    // does not connect them.
    CollectNewsSubPersonPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    CollectNewsSubPersonPresenterInjector.injectAdapter(instance, personnChangesNewsAdapterProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order and simply forwards the eight providers.
   */
  public static CollectNewsSubPersonPresenter_Factory create(
      Provider<CollectSubPersonService> modelProvider,
      Provider<CollectSubPersonView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider) {
    return new CollectNewsSubPersonPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfosProvider, personnChangesNewsAdapterProvider);
  }

  /**
   * rootViewProvider's value is the rootView argument.
   */
  public static CollectNewsSubPersonPresenter newCollectNewsSubPersonPresenter(
      CollectSubPersonService model, CollectSubPersonView rootView) {
    // Builds the presenter from the model and view only, leaving the six injected fields to the
    // calls in get().
    return new CollectNewsSubPersonPresenter(model, rootView);
  }
}
