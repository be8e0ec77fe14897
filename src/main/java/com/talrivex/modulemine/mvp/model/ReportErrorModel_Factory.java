/*
 * Builds a ReportErrorModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then sets its Gson and Application fields through
 * ReportErrorModel_MembersInjector. Each get() call returns a new instance, and create() wires the
 * three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportErrorModel_Factory implements Factory<ReportErrorModel> {
  /**
   * Providers are kept rather than values, so every get() call resolves each dependency afresh
   * instead of reusing one captured at factory creation.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportErrorModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportErrorModel get() {
    // The instance must exist before the two field injections can write into it.
    ReportErrorModel instance = newInstance(managerProvider.get());
    ReportErrorModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ReportErrorModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ReportErrorModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReportErrorModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ReportErrorModel newInstance(IRepositoryManager manager) {
    return new ReportErrorModel(manager);
  }
}
