/*
 * Creates GwdbListParentModel instances. Each get() constructs the model with the repository
 * manager and then assigns its gson and application fields directly from their providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GwdbListParentModelFactory implements Factory<GwdbListParentModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbListParentModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached here. For example, two calls return two separate models and read each of the
   * three providers twice.
   */
  @Override
  public GwdbListParentModel get() {
    GwdbListParentModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Stores the providers as given. A null provider is not rejected here and only fails when get()
   * calls it.
   */
  public static GwdbListParentModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GwdbListParentModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Leaves gson and application to be filled in by get() or the caller.
   */
  public static GwdbListParentModel newInstance(IRepositoryManager manager) {
    return new GwdbListParentModel(manager);
  }
}
