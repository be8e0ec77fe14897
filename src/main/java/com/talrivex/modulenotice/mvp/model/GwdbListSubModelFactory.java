/*
 * Creates GwdbListSubModel instances. get() first makes the model from the repository manager,
 * then writes the gson and application fields, which must be accessible from this package.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds no instance itself, and any per-scope sharing comes from whatever wraps this factory.
 */
public final class GwdbListSubModelFactory implements Factory<GwdbListSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbListSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GwdbListSubModel get() {
    // The manager is read first, then gson, then application. If any provider throws, the
    // exception propagates and the half-filled model is never returned.
    GwdbListSubModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static GwdbListSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GwdbListSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GwdbListSubModel newInstance(IRepositoryManager manager) {
    return new GwdbListSubModel(manager);
  }
}
