/*
 * Dagger factory that builds a CollectNewsModel. get constructs the model with the repository
 * manager, then fills its Gson and Application fields through CollectNewsModelInjector. Every get
 * call asks each provider again and returns a new model, so any scoping depends on the providers
 * passed in.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectNewsModelFactory implements Factory<CollectNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CollectNewsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectNewsModel get() {
    // Construction has to come first, because the two field injections need an existing instance.
    CollectNewsModel instance = newInstance(repositoryManagerProvider.get());
    CollectNewsModelInjector.injectGson(instance, gsonProvider.get());
    CollectNewsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CollectNewsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CollectNewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Creates the model with constructor injection only; its Gson and Application fields stay unset
   * until the injector runs.
   */
  public static CollectNewsModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectNewsModel(repositoryManager);
  }
}
