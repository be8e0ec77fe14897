/*
 * Hands out SetBookShowStatusChildModel objects through Dagger's Factory interface, keeping a
 * Provider for the repository manager, Gson and Application.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SetBookShowStatusChildModel with the repository manager, then sets its Gson and Application fields. */
public final class SetBookShowStatusChildModelFactory implements dagger.internal.Factory<SetBookShowStatusChildModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetBookShowStatusChildModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetBookShowStatusChildModel get() {
    // No instance is cached: every get() creates a new model from fresh provider values, and the
    // two fields stay unset while the constructor runs, being filled only afterwards.
    SetBookShowStatusChildModel instance = new SetBookShowStatusChildModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static shortcut for the constructor; it keeps the three providers without calling them, so
   * each dependency is first requested in get().
   */
  public static SetBookShowStatusChildModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SetBookShowStatusChildModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
