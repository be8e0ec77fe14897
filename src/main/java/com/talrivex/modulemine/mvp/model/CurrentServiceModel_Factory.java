/*
 * Builds a CurrentServiceModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then sets its Gson and Application fields through
 * CurrentServiceModel_MembersInjector. Each get() call returns a new instance, and create() wires
 * the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentServiceModel_Factory implements Factory<CurrentServiceModel> {
  /**
   * Because providers are stored rather than values, each dependency is resolved on every get()
   * call, not once when the factory is constructed.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CurrentServiceModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrentServiceModel get() {
    // Construction precedes field injection because the setters need an existing object to assign
    // into.
    CurrentServiceModel instance = newInstance(managerProvider.get());
    CurrentServiceModel_MembersInjector.injectGson(instance, gsonProvider.get());
    CurrentServiceModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CurrentServiceModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CurrentServiceModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static CurrentServiceModel newInstance(IRepositoryManager manager) {
    return new CurrentServiceModel(manager);
  }
}
