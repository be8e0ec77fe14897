/*
 * Makes a MobileContactModel on every get() call, giving its constructor the repository manager
 * and then assigning gson and application; any caching belongs to whoever calls get().
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds MobileContactModel with the repository manager, then sets its Gson and Application fields. */
public final class MobileContactModelFactory implements dagger.internal.Factory<MobileContactModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MobileContactModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MobileContactModel get() {
    // Dependencies are read in a fixed order, the repository manager first, then Gson and
    // Application, each taken from its provider on this call.
    MobileContactModel instance = new MobileContactModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Equivalent to the public constructor; returns a new factory over the given providers.
   */
  public static MobileContactModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MobileContactModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
