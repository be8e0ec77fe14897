/*
 * Lets dagger obtain NewsListSubPresenter objects. Eight providers are stored at construction, and
 * every get() resolves all of them once, in field order. Unlike the other presenters here, the
 * extra values are handed to setter-named methods on NewsListSubPresenterMembersInjector. Each
 * get() builds a new presenter rather than returning a cached one.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.NewsListSubService;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a NewsListSubPresenter. Model and view go to the constructor, and six values are then set
 * through NewsListSubPresenterMembersInjector.
 */
public final class NewsListSubPresenter_Factory implements Factory<NewsListSubPresenter> {
  private final Provider<NewsListSubService> modelProvider;

  private final Provider<NewsListSubView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Its value is passed to setNewsList.
   */
  private final Provider<List<NewsInfo>> newsInfosProvider;

  /**
   * Its value is passed to setAdapter.
   */
  private final Provider<NewsListAdapter> newsListAdapterProvider;

  public NewsListSubPresenter_Factory(Provider<NewsListSubService> modelProvider,
      Provider<NewsListSubView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    // The providers are only stored, so no lookup happens until get().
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
  public NewsListSubPresenter get() {
    // The presenter is constructed from the model and view before any setter runs, so its
    // constructor cannot use the six values set below.
    NewsListSubPresenter instance = newNewsListSubPresenter(modelProvider.get(), rootViewProvider.get());
    NewsListSubPresenterMembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsListSubPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    NewsListSubPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    NewsListSubPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // The list and the adapter come from separate providers and are passed in that order. This
    // factory makes no link between them.
    NewsListSubPresenterMembersInjector.setNewsList(instance, newsInfosProvider.get());
    NewsListSubPresenterMembersInjector.setAdapter(instance, newsListAdapterProvider.get());
    return instance;
  }

  /**
   * Forwards the eight providers to the constructor in the same order.
   */
  public static NewsListSubPresenter_Factory create(Provider<NewsListSubService> modelProvider,
      Provider<NewsListSubView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<List<NewsInfo>> newsInfosProvider,
      Provider<NewsListAdapter> newsListAdapterProvider) {
    return new NewsListSubPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, newsInfosProvider, newsListAdapterProvider);
  }

  /**
   * rootViewProvider supplies the rootView argument.
   */
  public static NewsListSubPresenter newNewsListSubPresenter(NewsListSubService model,
      NewsListSubView rootView) {
    // Builds the presenter without the six setter calls made in get().
    return new NewsListSubPresenter(model, rootView);
  }
}
