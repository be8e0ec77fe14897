/*
 * Builds a DiningConsumeRecordAllModel for Dagger. get() constructs it through newInstance with
 * the repository manager, then fills its Gson and Application fields through
 * DiningConsumeRecordAllModel_MembersInjector. Every call to get() yields a new instance, and the
 * static create() method wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiningConsumeRecordAllModel_Factory implements Factory<DiningConsumeRecordAllModel> {
  /**
   * Storing providers instead of values means each dependency is fetched anew whenever get() runs,
   * rather than fixed once at factory construction.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DiningConsumeRecordAllModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiningConsumeRecordAllModel get() {
    // Construction comes first because both field injections require an existing instance to write
    // into.
    DiningConsumeRecordAllModel instance = newInstance(managerProvider.get());
    DiningConsumeRecordAllModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DiningConsumeRecordAllModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DiningConsumeRecordAllModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DiningConsumeRecordAllModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static DiningConsumeRecordAllModel newInstance(IRepositoryManager manager) {
    return new DiningConsumeRecordAllModel(manager);
  }
}
