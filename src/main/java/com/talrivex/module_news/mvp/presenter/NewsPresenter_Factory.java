package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.b.e.c_2;
import com.jess.arms.c.g;
import com.talrivex.module_news.contract.NewsService;
import com.talrivex.module_news.contract.NewsView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new NewsPresenter on each get(): constructor arguments first, then field injection.
 * Every provider is asked again on each call, so this factory shares no instance between calls.
 */
public final class NewsPresenter_Factory implements b_2<NewsPresenter> {
  private final a_2<NewsService> repositoryProvider;

  private final a_2<NewsView> rootViewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<c_2> imageLoaderProvider;

  private final a_2<g> appManagerProvider;

  private final a_2<RxPermissions> rxPermissionsProvider;

  public NewsPresenter_Factory(a_2<NewsService> mRepository,
      a_2<NewsView> rootView, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<RxPermissions> rxPermissionsProvider) {
    this.repositoryProvider = mRepository;
    this.rootViewProvider = rootView;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static NewsPresenter_Factory create(a_2<NewsService> mRepository,
      a_2<NewsView> rootView, a_2<RxErrorHandler> errorHandlerProvider,
      a_2<Application> applicationProvider, a_2<c_2> imageLoaderProvider,
      a_2<g> appManagerProvider, a_2<RxPermissions> rxPermissionsProvider) {
    return new NewsPresenter_Factory(mRepository, rootView, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Passes only the two constructor dependencies. The returned instance keeps null injected fields
   * until the NewsPresenterInjector setters run.
   */
  public static NewsPresenter newInstance(NewsService mRepository, NewsView rootView) {
    return new NewsPresenter(mRepository, rootView);
  }

  @Override
  public NewsPresenter get() {
    // The presenter must exist before any setter can run. No setter here reads a field that
    // another setter writes, so their order does not matter.
    NewsPresenter instance = newInstance(repositoryProvider.get(), rootViewProvider.get());
    NewsPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterInjector.setApplication(instance, applicationProvider.get());
    NewsPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterInjector.setAppManager(instance, appManagerProvider.get());
    NewsPresenterInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
