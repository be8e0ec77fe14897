/*
 * Creates NewsListSubModel instances for Dagger. get() calls newInstance with the repository
 * manager, then hands the model to NewsListSubModelInjector to set gson and application. Each call
 * yields a separate model object.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListSubModelFactory implements Factory<NewsListSubModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsListSubModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsListSubModel get() {
    // The three providers are queried on every get(), repository manager first, and the factory
    // keeps nothing between calls.
    NewsListSubModel instance = newInstance(repositoryManagerProvider.get());
    NewsListSubModelInjector.injectGson(instance, gsonProvider.get());
    NewsListSubModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; none of them is called until get().
   */
  public static NewsListSubModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NewsListSubModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NewsListSubModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsListSubModel(repositoryManager);
  }
}
