package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.CollectSubGovService;
import com.talrivex.module_news.contract.CollectSubGovView;
import com.talrivex.module_news.mvp.ui.adapter.NewsListAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CollectNewsSubGovPresenter. Model and view go to the constructor, and six values are
 * injected afterwards, including a news list and a NewsListAdapter.
 */
public final class CollectNewsSubGovPresenter_Factory implements b_2<CollectNewsSubGovPresenter> {
  private final a_2<CollectSubGovService> modelProvider;

  private final a_2<CollectSubGovView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  private final a_2<List<NewsInfo>> newsInfosProvider;

  private final a_2<NewsListAdapter> newsListAdapterProvider;

  /**
   * Only keeps the providers. None is called before get().
   */
  public CollectNewsSubGovPresenter_Factory(a_2<CollectSubGovService> modelProvider,
      a_2<CollectSubGovView> repositoryProvider,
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
  public CollectNewsSubGovPresenter get() {
    // A new presenter on every call, with each provider asked once.
    CollectNewsSubGovPresenter instance = newCollectNewsSubGovPresenter(modelProvider.get(), repositoryProvider.get());
    // These run after the constructor, which therefore cannot rely on the injected fields.
    CollectNewsSubGovPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsSubGovPresenterInjector.injectApplication(instance, applicationProvider.get());
    // Here c_2 goes to appManager and g to imageLoader. The names match the method parameters in
    // this presenter.
    CollectNewsSubGovPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    CollectNewsSubGovPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The list and the adapter come from separate providers. This factory does not tie them
    // together.
    CollectNewsSubGovPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    CollectNewsSubGovPresenterInjector.injectNewsAdapter(instance, newsListAdapterProvider.get());
    return instance;
  }

  public static CollectNewsSubGovPresenter_Factory create(
      a_2<CollectSubGovService> modelProvider,
      a_2<CollectSubGovView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<NewsListAdapter> newsListAdapterProvider) {
    return new CollectNewsSubGovPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, newsInfosProvider, newsListAdapterProvider);
  }

  /**
   * The view from repositoryProvider becomes rootView.
   */
  public static CollectNewsSubGovPresenter newCollectNewsSubGovPresenter(CollectSubGovService model,
      CollectSubGovView rootView) {
    return new CollectNewsSubGovPresenter(model, rootView);
  }
}
