/*
 * Builds a RechargeModel for Dagger. get() constructs it through newInstance with the repository
 * manager, then sets its Gson and Application fields through RechargeModel_MembersInjector. Every
 * get() call returns a new instance, and create() wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  /**
   * Keeping providers instead of resolved values means each dependency is looked up again on every
   * get() call.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RechargeModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeModel get() {
    // The model is built before injection because both setters need an existing instance to assign
    // into.
    RechargeModel instance = newInstance(managerProvider.get());
    RechargeModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RechargeModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechargeModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static RechargeModel newInstance(IRepositoryManager manager) {
    return new RechargeModel(manager);
  }
}
