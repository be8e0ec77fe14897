/*
 * Builds a ModuleIntroModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then sets its Gson and Application fields through
 * ModuleIntroModel_MembersInjector. Each get() call produces a new instance, and create() wires
 * the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleIntroModel_Factory implements Factory<ModuleIntroModel> {
  /**
   * Providers are held rather than values, so each get() call requests every dependency afresh
   * instead of reusing one captured at factory creation.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ModuleIntroModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleIntroModel get() {
    // Field injection follows construction because the fields only exist once the instance does.
    ModuleIntroModel instance = newInstance(managerProvider.get());
    ModuleIntroModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ModuleIntroModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModuleIntroModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ModuleIntroModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ModuleIntroModel newInstance(IRepositoryManager manager) {
    return new ModuleIntroModel(manager);
  }
}
