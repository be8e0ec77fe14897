/*
 * Builds SWGLDetailNewModel instances for Dagger. create() wraps three providers, and get()
 * constructs a fresh model from the repository manager, then assigns its gson and application
 * fields from the other two providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SWGLDetailNewModelFactory implements Factory<SWGLDetailNewModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SWGLDetailNewModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SWGLDetailNewModel get() {
    // Each call makes a new model. The constructor receives only the manager, so the two field
    // assignments below must follow it.
    SWGLDetailNewModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SWGLDetailNewModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SWGLDetailNewModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs just the constructor. A caller that uses this directly gets a model whose gson and
   * application fields this code never sets.
   */
  public static SWGLDetailNewModel newInstance(IRepositoryManager manager) {
    return new SWGLDetailNewModel(manager);
  }
}
