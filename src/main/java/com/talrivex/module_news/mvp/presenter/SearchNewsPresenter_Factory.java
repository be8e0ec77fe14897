package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.SearchNewsService;
import com.talrivex.module_news.contract.SearchNewsView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;
import com.talrivex.module_news.mvp.ui.adapter.SearchHistoryAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SearchNewsPresenter. Model and view go to the constructor, and eight more values are
 * injected into fields afterwards.
 */
public final class SearchNewsPresenter_Factory implements b_2<SearchNewsPresenter> {
  private final a_2<SearchNewsService> modelProvider;

  private final a_2<SearchNewsView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<List<String>> searchHistoryProvider;

  private final a_2<SearchHistoryAdapter> historyAdapterProvider;

  private final a_2<List<NewsInfo>> newsInfosProvider;

  private final a_2<NewsListAdapter> newsAdapterProvider;

  /**
   * Only stores the providers. No value is requested until get() runs.
   */
  public SearchNewsPresenter_Factory(a_2<SearchNewsService> modelProvider,
      a_2<SearchNewsView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<String>> searchHistoryProvider,
      a_2<SearchHistoryAdapter> historyAdapterProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<NewsListAdapter> newsAdapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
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
    // Every call asks each provider once and constructs a new presenter. This factory keeps no
    // instance.
    SearchNewsPresenter instance = newSearchNewsPresenter(modelProvider.get(), repositoryProvider.get());
    // These calls run after the constructor, so it sees none of these fields set.
    SearchNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    // The c_2 value is passed to injectAppManager and the g value to injectImageLoader. The
    // injector below shows which field each one fills.
    SearchNewsPresenterInjector.injectAppManager(instance, imageLoaderProvider.get());
    SearchNewsPresenterInjector.injectImageLoader(instance, appManagerProvider.get());
    SearchNewsPresenterInjector.injectSearchHistories(instance, searchHistoryProvider.get());
    SearchNewsPresenterInjector.injectHistoryAdapter(instance, historyAdapterProvider.get());
    // newsInfosProvider fills the searchResults field, not a field named after news infos.
    SearchNewsPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    SearchNewsPresenterInjector.injectNewsAdapter(instance, newsAdapterProvider.get());
    return instance;
  }

  public static SearchNewsPresenter_Factory create(a_2<SearchNewsService> modelProvider,
      a_2<SearchNewsView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider,
      a_2<List<String>> searchHistoryProvider,
      a_2<SearchHistoryAdapter> historyAdapterProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<NewsListAdapter> newsAdapterProvider) {
    return new SearchNewsPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, searchHistoryProvider, historyAdapterProvider, newsInfosProvider, newsAdapterProvider);
  }

  /**
   * The view from repositoryProvider is passed as rootView.
   */
  public static SearchNewsPresenter newSearchNewsPresenter(SearchNewsService model,
      SearchNewsView rootView) {
    return new SearchNewsPresenter(model, rootView);
  }
}
