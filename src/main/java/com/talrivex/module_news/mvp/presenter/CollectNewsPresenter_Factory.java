package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.NewsCollectService;
import com.talrivex.module_news.contract.NewsCollectView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CollectNewsPresenter from model and view, then injects four shared values. It has no
 * list or adapter fields.
 */
public final class CollectNewsPresenter_Factory implements b_2<CollectNewsPresenter> {
  private final a_2<NewsCollectService> modelProvider;

  private final a_2<NewsCollectView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> appManagerProvider;

  private final a_2<g> imageLoaderProvider;

  /**
   * Holds the providers without calling them until get().
   */
  public CollectNewsPresenter_Factory(a_2<NewsCollectService> modelProvider,
      a_2<NewsCollectView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public CollectNewsPresenter get() {
    // Each call builds a new presenter and asks each provider once.
    CollectNewsPresenter instance = newCollectNewsPresenter(modelProvider.get(), repositoryProvider.get());
    // Injection follows construction, so the constructor cannot use these fields.
    CollectNewsPresenterInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    CollectNewsPresenterInjector.injectApplication(instance, applicationProvider.get());
    // In this presenter c_2 lands in appManager and g in imageLoader. The PersonnelChanges and
    // Search presenters do the reverse.
    CollectNewsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    CollectNewsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  public static CollectNewsPresenter_Factory create(a_2<NewsCollectService> modelProvider,
      a_2<NewsCollectView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<c_2> appManagerProvider,
      a_2<g> imageLoaderProvider) {
    return new CollectNewsPresenter_Factory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
  }

  /**
   * repositoryProvider supplies rootView.
   */
  public static CollectNewsPresenter newCollectNewsPresenter(NewsCollectService model,
      NewsCollectView rootView) {
    return new CollectNewsPresenter(model, rootView);
  }
}
