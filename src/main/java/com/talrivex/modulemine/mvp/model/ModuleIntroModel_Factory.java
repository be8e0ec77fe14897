package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ModuleIntroModel from managerProvider, then sets gson and application through
 * ModuleIntroModel_MembersInjector.
 */
public final class ModuleIntroModel_Factory implements b_2<ModuleIntroModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ModuleIntroModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleIntroModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ModuleIntroModel instance = newInstance(managerProvider.get());
    ModuleIntroModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ModuleIntroModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModuleIntroModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ModuleIntroModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ModuleIntroModel newInstance(l manager) {
    return new ModuleIntroModel(manager);
  }
}
