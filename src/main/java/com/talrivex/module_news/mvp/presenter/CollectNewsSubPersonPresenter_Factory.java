package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.CollectSubPersonService;
import com.talrivex.module_news.contract.CollectSubPersonView;
import com.talrivex.module_news.mvp.ui.adapter.PersonnChangesNewsAdapter;

import d.a.a_2;

import java.util.List;

import me.jessyan.armscomponent.commonservice.news.bean.NewsInfo;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CollectNewsSubPersonPresenter. Model and view go to the constructor, then six fields
 * are injected, among them a news list and a PersonnChangesNewsAdapter.
 */
public final class CollectNewsSubPersonPresenter_Factory implements b_2<CollectNewsSubPersonPresenter> {
  private final a_2<CollectSubPersonService> modelProvider;

  private final a_2<CollectSubPersonView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  private final a_2<List<NewsInfo>> newsInfosProvider;

  private final a_2<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider;

  /**
   * Stores the providers. They are first called in get().
   */
  public CollectNewsSubPersonPresenter_Factory(a_2<CollectSubPersonService> modelProvider,
      a_2<CollectSubPersonView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.newsInfosProvider = newsInfosProvider;
    this.personnChangesNewsAdapterProvider = personnChangesNewsAdapterProvider;
  }

  @Override
  public CollectNewsSubPersonPresenter get() {
    // Each call constructs a new presenter and asks every provider once.
    CollectNewsSubPersonPresenter instance = newCollectNewsSubPersonPresenter(modelProvider.get(), repositoryProvider.get());
    // Field injection comes after construction, so the constructor cannot read these values.
    CollectNewsSubPersonPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsSubPersonPresenterInjector.injectApplication(instance, applicationProvider.get());
    // c_2 is written to appManager and g to imageLoader, as the injector's parameter names say.
    CollectNewsSubPersonPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    CollectNewsSubPersonPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CollectNewsSubPersonPresenterInjector.injectNewsInfos(instance, newsInfosProvider.get());
    // The list and the adapter come from separate providers. Nothing here makes the adapter use
    // that list.
    CollectNewsSubPersonPresenterInjector.injectAdapter(instance, personnChangesNewsAdapterProvider.get());
    return instance;
  }

  public static CollectNewsSubPersonPresenter_Factory create(
      a_2<CollectSubPersonService> modelProvider,
      a_2<CollectSubPersonView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider,
      a_2<List<NewsInfo>> newsInfosProvider,
      a_2<PersonnChangesNewsAdapter> personnChangesNewsAdapterProvider) {
    return new CollectNewsSubPersonPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider, newsInfosProvider, personnChangesNewsAdapterProvider);
  }

  /**
   * repositoryProvider's value is the rootView argument.
   */
  public static CollectNewsSubPersonPresenter newCollectNewsSubPersonPresenter(
      CollectSubPersonService model, CollectSubPersonView rootView) {
    return new CollectNewsSubPersonPresenter(model, rootView);
  }
}
