/*
 * Dagger factory that produces a new CollectNewsSubPersonModel on each get() call. It builds the
 * model from the repository manager, then fills the gson and application fields through
 * CollectNewsSubPersonModelInjector. The three providers are only stored at construction and are
 * first queried inside get().
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectNewsSubPersonModelFactory implements Factory<CollectNewsSubPersonModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CollectNewsSubPersonModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CollectNewsSubPersonModel get() {
    // The constructor takes only the repository manager, so the model exists with gson and
    // application unset until the two injector calls below run.
    CollectNewsSubPersonModel instance = newInstance(repositoryManagerProvider.get());
    CollectNewsSubPersonModelInjector.injectGson(instance, gsonProvider.get());
    CollectNewsSubPersonModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; no provider is queried here.
   */
  public static CollectNewsSubPersonModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CollectNewsSubPersonModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static CollectNewsSubPersonModel newInstance(IRepositoryManager repositoryManager) {
    return new CollectNewsSubPersonModel(repositoryManager);
  }
}
