/*
 * Builds a ModifyPasswordModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then sets its Gson and Application fields via
 * ModifyPasswordModel_MembersInjector. Each get() call returns a separate instance, and create()
 * wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModifyPasswordModel_Factory implements Factory<ModifyPasswordModel> {
  /**
   * These providers stay unresolved, so each dependency is looked up on every get() call rather
   * than once when the factory is built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModifyPasswordModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    // The instance has to be constructed before field injection, since the injector writes into an
    // existing object.
    ModifyPasswordModel instance = newInstance(managerProvider.get());
    ModifyPasswordModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ModifyPasswordModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModifyPasswordModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModifyPasswordModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ModifyPasswordModel newInstance(IRepositoryManager manager) {
    return new ModifyPasswordModel(manager);
  }
}
