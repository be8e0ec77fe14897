/*
 * Creates a new, unscoped DiningModel on every get. The repository manager goes into the
 * constructor, and then Gson and the Application are written into the model's fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiningModelFactory implements Factory<DiningModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DiningModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiningModel get() {
    // The fields are set only after construction, so the model's constructor cannot yet use gson
    // or application.
    DiningModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static DiningModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new DiningModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from the constructor argument alone and leaves gson and application unset, which get
   * fills in afterwards.
   */
  public static DiningModel newInstance(IRepositoryManager repositoryManager) {
    return new DiningModel(repositoryManager);
  }
}
