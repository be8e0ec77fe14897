/*
 * Creates a fresh ManagerListModel on each get(): the repository manager is passed in through the
 * constructor, and gson and application are written to its fields afterward. No instance survives
 * between calls.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds ManagerListModel with the repository manager, then sets its Gson and Application fields. */
public final class ManagerListModelFactory implements dagger.internal.Factory<ManagerListModel> {
  /**
   * Holds providers so that the repository manager, Gson and Application are all fetched inside
   * get() rather than when the factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ManagerListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ManagerListModel get() {
    // The constructor receives only the repository manager; gson and application are still unset
    // while it runs.
    ManagerListModel instance = new ManagerListModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ManagerListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ManagerListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
