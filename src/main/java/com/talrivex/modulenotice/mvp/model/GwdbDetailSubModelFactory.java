/*
 * Builds GwdbDetailSubModel objects for Dagger. create() and the constructor keep the three
 * providers. get() constructs the model through newInstance with the repository manager, then
 * calls GwdbDetailSubModelInjector's injectGson and injectApplication on it. Nothing is resolved
 * before get().
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GwdbDetailSubModelFactory implements Factory<GwdbDetailSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbDetailSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GwdbDetailSubModel get() {
    // Gson and Application are handed over only after construction, so the constructor cannot rely
    // on them. Every call gives a fresh model.
    GwdbDetailSubModel instance = newInstance(managerProvider.get());
    GwdbDetailSubModelInjector.injectGson(instance, gsonProvider.get());
    GwdbDetailSubModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GwdbDetailSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new GwdbDetailSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GwdbDetailSubModel newInstance(IRepositoryManager manager) {
    return new GwdbDetailSubModel(manager);
  }
}
