package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ModifyPasswordModel from managerProvider, then sets gson and application through
 * ModifyPasswordModel_MembersInjector.
 */
public final class ModifyPasswordModel_Factory implements b_2<ModifyPasswordModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ModifyPasswordModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModifyPasswordModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ModifyPasswordModel instance = newInstance(managerProvider.get());
    ModifyPasswordModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ModifyPasswordModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModifyPasswordModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ModifyPasswordModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ModifyPasswordModel newInstance(l manager) {
    return new ModifyPasswordModel(manager);
  }
}
