/*
 * Builds a RechargeRecordModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then fills its Gson and Application fields through
 * RechargeRecordModel_MembersInjector. Each get() call yields a fresh instance, and the static
 * create() method wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeRecordModel_Factory implements Factory<RechargeRecordModel> {
  /**
   * The providers are stored unresolved, so each dependency is requested on every get() call
   * rather than once when the factory is built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RechargeRecordModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeRecordModel get() {
    // Construction comes first because the injector writes into an existing instance.
    RechargeRecordModel instance = newInstance(managerProvider.get());
    RechargeRecordModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RechargeRecordModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RechargeRecordModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RechargeRecordModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static RechargeRecordModel newInstance(IRepositoryManager manager) {
    return new RechargeRecordModel(manager);
  }
}
