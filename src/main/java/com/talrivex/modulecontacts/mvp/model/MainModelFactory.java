/*
 * Builds a new MainModel on each get() call, passing the repository manager to its constructor and
 * then filling the gson and application fields. DaggerMainComponent wraps it in DoubleCheck so
 * that one model serves one component.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds MainModel with the repository manager, then sets its Gson and Application fields. */
public final class MainModelFactory implements dagger.internal.Factory<MainModel> {
  /**
   * Providers rather than values, so each get() fetches all three dependencies afresh.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // Until the next two lines run, the new model's gson and application fields are unset, so its
    // constructor must not depend on them.
    MainModel instance = new MainModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
