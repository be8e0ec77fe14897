/*
 * Builds a ReportSuggestModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then sets its Gson and Application fields through
 * ReportSuggestModel_MembersInjector. Each get() call returns a new instance, and create() wires
 * the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportSuggestModel_Factory implements Factory<ReportSuggestModel> {
  /**
   * Providers are stored unresolved, so each dependency is looked up on every get() call instead
   * of once at factory construction.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReportSuggestModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportSuggestModel get() {
    // The Application setter must run before getSettingsValue is subscribed, because the Glide
    // load reads that field.
    ReportSuggestModel instance = newInstance(managerProvider.get());
    ReportSuggestModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ReportSuggestModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ReportSuggestModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReportSuggestModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ReportSuggestModel newInstance(IRepositoryManager manager) {
    return new ReportSuggestModel(manager);
  }
}
