/*
 * Creates SetBookShowStatusModel objects for Dagger via its Factory interface, with one Provider
 * per dependency.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SetBookShowStatusModel with the repository manager, then sets its Gson and Application fields. */
public final class SetBookShowStatusModelFactory implements dagger.internal.Factory<SetBookShowStatusModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SetBookShowStatusModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SetBookShowStatusModel get() {
    // The repository manager goes through the constructor, while gson and application are set
    // right after it, so they are still unset inside the constructor; each call yields a separate
    // model.
    SetBookShowStatusModel instance = new SetBookShowStatusModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Equivalent to calling the constructor; the providers are only stored here, and nothing is
   * requested from them before get().
   */
  public static SetBookShowStatusModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SetBookShowStatusModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
