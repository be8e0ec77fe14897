/*
 * Produces SwglDetailSubModel instances for Dagger. get() creates the model with the repository
 * manager, then writes the gson and application fields from their own providers, so a complete
 * model needs both steps.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwglDetailSubModelFactory implements Factory<SwglDetailSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SwglDetailSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SwglDetailSubModel get() {
    // A fresh instance per call. The manager goes through the constructor, while the other two
    // dependencies are assigned as fields below.
    SwglDetailSubModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SwglDetailSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SwglDetailSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model with the manager alone. The field assignments exist only in get().
   */
  public static SwglDetailSubModel newInstance(IRepositoryManager manager) {
    return new SwglDetailSubModel(manager);
  }
}
