/*
 * Dagger factory that builds a NewsPresenter from seven providers, which are stored once at
 * construction and read again on each get. Each get call takes the repository and view from their
 * providers and passes them to the constructor. It then takes the other five dependencies and
 * assigns them through NewsPresenterInjector. So every call returns a new presenter with every
 * field set before it leaves get.
 */
package com.talrivex.module_news.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.talrivex.module_news.contract.NewsService;
import com.talrivex.module_news.contract.NewsView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final Provider<NewsService> repositoryProvider;

  private final Provider<NewsView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  public NewsPresenter_Factory(Provider<NewsService> repositoryProvider,
      Provider<NewsView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static NewsPresenter_Factory create(Provider<NewsService> repositoryProvider,
      Provider<NewsView> rootViewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider, Provider<RxPermissions> rxPermissionsProvider) {
    return new NewsPresenter_Factory(repositoryProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, rxPermissionsProvider);
  }

  /**
   * Builds the presenter with only its constructor dependencies; the field-injected members stay
   * unset until NewsPresenterInjector fills them.
   */
  public static NewsPresenter newInstance(NewsService mRepository, NewsView rootView) {
    return new NewsPresenter(mRepository, rootView);
  }

  @Override
  public NewsPresenter get() {
    // Field injection runs after the constructor returns, so the constructor cannot use
    // errorHandler, application, imageLoader, appManager or rxPermissions; they are set only once
    // get has finished. If any provider throws, get fails and no presenter is returned.
    NewsPresenter instance = newInstance(repositoryProvider.get(), rootViewProvider.get());
    NewsPresenterInjector.setErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterInjector.setApplication(instance, applicationProvider.get());
    NewsPresenterInjector.setImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterInjector.setAppManager(instance, appManagerProvider.get());
    NewsPresenterInjector.setRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }
}
