/*
 * Builds an AllModuleModel for Dagger. get() constructs it through newInstance with the repository
 * manager, then sets its Gson and Application fields through AllModuleModel_MembersInjector. Each
 * get() call returns a new instance, and create() wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllModuleModel_Factory implements Factory<AllModuleModel> {
  /**
   * The providers are stored, not resolved, so each dependency is looked up every time get() runs
   * rather than once when the factory is built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AllModuleModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllModuleModel get() {
    // Field injection has to follow construction because the fields only exist once the instance
    // does.
    AllModuleModel instance = newInstance(managerProvider.get());
    AllModuleModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AllModuleModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AllModuleModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AllModuleModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static AllModuleModel newInstance(IRepositoryManager manager) {
    return new AllModuleModel(manager);
  }
}
