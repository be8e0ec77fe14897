/*
 * Produces SearchNewsModel instances for Dagger. get() constructs one from the repository manager,
 * then lets SearchNewsModelInjector set its gson and application fields. A new model is returned
 * on every call, and the providers are asked for values only inside get().
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchNewsModelFactory implements Factory<SearchNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchNewsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchNewsModel get() {
    // Construction must come first because the injector writes fields on the instance it is given.
    SearchNewsModel instance = newInstance(repositoryManagerProvider.get());
    SearchNewsModelInjector.injectGson(instance, gsonProvider.get());
    SearchNewsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchNewsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SearchNewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Used by get(); calling it alone leaves gson and application unset.
   */
  public static SearchNewsModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchNewsModel(repositoryManager);
  }
}
