/*
 * Supplies ServiceTeamListModel objects to Dagger through its Factory interface, holding one
 * Provider for each dependency the model needs.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds ServiceTeamListModel with the repository manager, then sets its Gson and Application fields. */
public final class ServiceTeamListModelFactory implements dagger.internal.Factory<ServiceTeamListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ServiceTeamListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServiceTeamListModel get() {
    // Each call builds a new model and asks every provider again; gson and application are
    // assigned only after the constructor returns, so the constructor cannot read them.
    ServiceTeamListModel instance = new ServiceTeamListModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as the constructor: the providers are stored and not called, so nothing is built until
   * get().
   */
  public static ServiceTeamListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ServiceTeamListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
