/*
 * Builds SearchFileCirculNewModel instances for Dagger in two steps: construction with the
 * repository manager, then field injection of Gson and the Application through
 * SearchFileCirculNewModelInjector. The three providers are kept as given and resolved on every
 * get() call.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFileCirculNewModelFactory implements Factory<SearchFileCirculNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchFileCirculNewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching here: each call constructs and injects a new model, and the construct-then-inject
   * order means gson and application are still unset inside the constructor.
   */
  @Override
  public SearchFileCirculNewModel get() {
    SearchFileCirculNewModel instance = newInstance(repositoryManagerProvider.get());
    SearchFileCirculNewModelInjector.injectGson(instance, gsonProvider.get());
    SearchFileCirculNewModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchFileCirculNewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchFileCirculNewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only runs the constructor; callers using this directly must set gson and application
   * themselves.
   */
  public static SearchFileCirculNewModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchFileCirculNewModel(repositoryManager);
  }
}
