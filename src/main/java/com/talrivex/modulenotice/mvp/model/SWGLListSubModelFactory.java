/*
 * Dagger factory for SWGLListSubModel. The constructor takes only the repository manager, and
 * get() fills the model's gson and application fields afterwards from their providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SWGLListSubModelFactory implements Factory<SWGLListSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SWGLListSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SWGLListSubModel get() {
    // A new model is built on every call, and the three providers are read in this order: manager,
    // gson, application.
    SWGLListSubModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SWGLListSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SWGLListSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs here, so gson and application are left for get() to assign.
   */
  public static SWGLListSubModel newInstance(IRepositoryManager manager) {
    return new SWGLListSubModel(manager);
  }
}
