/*
 * Dagger factory for CollectNewsSubGovModel. get builds the model from the repository manager,
 * then sets its Gson and Application fields through CollectNewsSubGovModelInjector. Providers are
 * queried on every get, so each call yields a new model and any scoping depends on the providers
 * supplied.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectNewsSubGovModelFactory implements Factory<CollectNewsSubGovModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CollectNewsSubGovModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectNewsSubGovModel get() {
    // The instance must exist before its fields can be injected, so construction comes before both
    // injector calls.
    CollectNewsSubGovModel instance = newInstance(repositoryManagerProvider.get());
    CollectNewsSubGovModelInjector.injectGson(instance, gsonProvider.get());
    CollectNewsSubGovModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CollectNewsSubGovModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CollectNewsSubGovModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model with constructor injection only; its fields remain unset until the injector
   * runs.
   */
  public static CollectNewsSubGovModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectNewsSubGovModel(repositoryManager);
  }
}
