/*
 * Produces SearchNewsPresenter objects from ten stored providers. Each get() resolves them once,
 * in field order. It constructs the presenter from the SearchNewsService model and the
 * SearchNewsView, then injects eight values through SearchNewsPresenterInjector: the framework
 * objects, the history list and its adapter, and the result list and its adapter. No instance is
 * cached, so every get() gives a newly built presenter.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.SearchNewsService;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNewsPresenter_Factory implements Factory<SearchNewsPresenter> {
  private final Provider<SearchNewsService> modelProvider;

  private final Provider<SearchNewsView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is stored in the presenter's searchHistory field.
   */
  private final Provider<List<String>> searchHistoryProvider;

  /**
   * Its value is stored in the presenter's historyAdapter field.
   */
  private final Provider<SearchHistoryAdapter> historyAdapterProvider;

  /**
   * Its value is stored in the presenter's searchResults field.
   */
  private final Provider<List<NewsInfo>> newsInfosProvider;

  /**
   * Its value is stored in the presenter's newsAdapter field.
   */
  private final Provider<NewsListAdapter> newsAdapterProvider;

  public SearchNewsPresenter_Factory(Provider<SearchNewsService> modelProvider,
      Provider<SearchNewsView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<String>> searchHistoryProvider,
      Provider<SearchHistoryAdapter> historyAdapterProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsAdapterProvider) {
    // Providers are only kept here; no value is requested before get().
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.searchHistoryProvider = searchHistoryProvider;
    this.historyAdapterProvider = historyAdapterProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  @Override
  public SearchNewsPresenter get() {
    // Construction uses only the model and view, so all eight injected fields are unassigned while
    // the presenter's constructor runs.
    SearchNewsPresenter instance = newSearchNewsPresenter(modelProvider.get(), rootViewProvider.get());
    SearchNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    SearchNewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    // The history pair is injected before the result pair. The two lists come from separate
    // providers with different element types, String and NewsInfo.
    SearchNewsPresenterInjector.injectSearchHistories(instance, searchHistoryProvider.get());
    SearchNewsPresenterInjector.injectHistoryAdapter(instance, historyAdapterProvider.get());
    SearchNewsPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    SearchNewsPresenterInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    return instance;
  }

  /**
   * Forwards all ten providers to the constructor in the same order.
   */
  public static SearchNewsPresenter_Factory create(Provider<SearchNewsService> modelProvider,
      Provider<SearchNewsView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<String>> searchHistoryProvider,
      Provider<SearchHistoryAdapter> historyAdapterProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsAdapterProvider) {
    return new SearchNewsPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, searchHistoryProvider, historyAdapterProvider, newsInfosProvider, newsAdapterProvider);
  }

  /**
   * The view from rootViewProvider is passed as rootView.
   */
  public static SearchNewsPresenter newSearchNewsPresenter(SearchNewsService model,
      SearchNewsView rootView) {
    // Builds the presenter without field injection; get() adds the eight remaining values.
    return new SearchNewsPresenter(model, rootView);
  }
}
