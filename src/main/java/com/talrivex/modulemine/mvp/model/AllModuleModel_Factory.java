package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds AllModuleModel from managerProvider, then sets gson and application through
 * AllModuleModel_MembersInjector.
 */
public final class AllModuleModel_Factory implements b_2<AllModuleModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public AllModuleModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllModuleModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    AllModuleModel instance = newInstance(managerProvider.get());
    AllModuleModel_MembersInjector.injectGson(instance, gsonProvider.get());
    AllModuleModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static AllModuleModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new AllModuleModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static AllModuleModel newInstance(l manager) {
    return new AllModuleModel(manager);
  }
}
