/*
 * Dagger factory that returns a new NewsModel for each get() call. The model is built from the
 * repository manager, then completed by NewsModelInjector, which sets its gson and application
 * fields. The factory holds the three providers and no model of its own.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsModelFactory implements Factory<NewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsModel get() {
    // Field injection has to follow construction, so the injector calls come after newInstance and
    // before the model is returned.
    NewsModel instance = newInstance(repositoryManagerProvider.get());
    NewsModelInjector.injectGson(instance, gsonProvider.get());
    NewsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the providers are stored, not called.
   */
  public static NewsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Uses only the IRepositoryManager instance; the two remaining fields are set in get().
   */
  public static NewsModel newInstance(IRepositoryManager repositoryManager) {
    return new NewsModel(repositoryManager);
  }
}
