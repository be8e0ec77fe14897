/*
 * Creates CollectNewsSubGovPresenter instances. Eight providers are stored at construction. Each
 * get() resolves all eight, builds the presenter from the CollectSubGovService model and the
 * CollectSubGovView, then passes the remaining six values through
 * CollectNewsSubGovPresenterInjector. Nothing is cached, so repeated get() calls give distinct
 * presenters, each wired with whatever the providers return at that moment.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.CollectSubGovService;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectNewsSubGovPresenter_Factory implements Factory<CollectNewsSubGovPresenter> {
  private final Provider<CollectSubGovService> modelProvider;

  private final Provider<CollectSubGovView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value ends up in the presenter's newsList field.
   */
  private final Provider<List<NewsInfo>> newsInfosProvider;

  /**
   * Its value ends up in the presenter's adapter field.
   */
  private final Provider<NewsListAdapter> newsListAdapterProvider;

  public CollectNewsSubGovPresenter_Factory(Provider<CollectSubGovService> modelProvider,
      Provider<CollectSubGovView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    // The providers are only stored here; none of them is asked for a value until get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.newsListAdapterProvider = newsListAdapterProvider;
  }

  @Override
  public CollectNewsSubGovPresenter get() {
    // The presenter's constructor receives only the model and view. The six values injected below
    // are assigned after it returns, so the constructor cannot rely on them.
    CollectNewsSubGovPresenter instance = newCollectNewsSubGovPresenter(modelProvider.get(), rootViewProvider.get());
    CollectNewsSubGovPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsSubGovPresenterInjector.injectApplication(instance, applicationProvider.get());
    CollectNewsSubGovPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectNewsSubGovPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from two separate providers. Whether they share data depends
    // on how those providers are bound, not on this factory.
    CollectNewsSubGovPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    CollectNewsSubGovPresenterInjector.injectNewsAdapter(instance, newsListAdapterProvider.get());
    return instance;
  }

  /**
   * The argument order must match the constructor, since the values are forwarded positionally.
   */
  public static CollectNewsSubGovPresenter_Factory create(
      Provider<CollectSubGovService> modelProvider,
      Provider<CollectSubGovView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    return new CollectNewsSubGovPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfosProvider, newsListAdapterProvider);
  }

  /**
   * The view from rootViewProvider becomes rootView.
   */
  public static CollectNewsSubGovPresenter newCollectNewsSubGovPresenter(CollectSubGovService model,
      CollectSubGovView rootView) {
    // Builds the presenter with no field injection; the injector calls in get() supply the rest.
    return new CollectNewsSubGovPresenter(model, rootView);
  }
}
