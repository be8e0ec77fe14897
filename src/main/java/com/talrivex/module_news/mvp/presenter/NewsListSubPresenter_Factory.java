package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.NewsListSubService;
import com.talrivex.module_news.contract.NewsListSubView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a NewsListSubPresenter. Model and view go to the constructor, and six values are then set
 * through NewsListSubPresenter_MembersInjector.
 */
public final class NewsListSubPresenter_Factory implements b_2<NewsListSubPresenter> {
  private final a_2<NewsListSubService> modelProvider;

  private final a_2<NewsListSubView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  private final a_2<List<NewsInfo>> newsInfosProvider;

  private final a_2<NewsListAdapter> newsListAdapterProvider;

  /**
   * The constructor stores the providers without calling any of them.
   */
  public NewsListSubPresenter_Factory(a_2<NewsListSubService> modelProvider,
      a_2<NewsListSubView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<NewsListAdapter> newsListAdapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.newsListAdapterProvider = newsListAdapterProvider;
  }

  @Override
  public NewsListSubPresenter get() {
    // Every call asks each provider once and returns a newly constructed presenter.
    NewsListSubPresenter instance = newNewsListSubPresenter(modelProvider.get(), repositoryProvider.get());
    // These setters run after construction, so the constructor cannot depend on the values they
    // set.
    NewsListSubPresenter_MembersInjector.setErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsListSubPresenter_MembersInjector.setApplication(instance, applicationProvider.get());
    // setImageLoader receives the c_2 value from appManagerProvider, and setAppManager receives
    // the g value from imageLoaderProvider. Keep each value with the setter whose parameter type
    // matches it.
    NewsListSubPresenter_MembersInjector.setImageLoader(instance, appManagerProvider.get());
    NewsListSubPresenter_MembersInjector.setAppManager(instance, imageLoaderProvider.get());
    // The news list and the adapter come from separate providers.
    NewsListSubPresenter_MembersInjector.setNewsList(instance, newsInfosProvider.get());
    NewsListSubPresenter_MembersInjector.setAdapter(instance, newsListAdapterProvider.get());
    return instance;
  }

  public static NewsListSubPresenter_Factory create(a_2<NewsListSubService> modelProvider,
      a_2<NewsListSubView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<NewsListAdapter> newsListAdapterProvider) {
    return new NewsListSubPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, newsInfosProvider, newsListAdapterProvider);
  }

  /**
   * repositoryProvider supplies the rootView argument.
   */
  public static NewsListSubPresenter newNewsListSubPresenter(NewsListSubService model,
      NewsListSubView rootView) {
    return new NewsListSubPresenter(model, rootView);
  }
}
