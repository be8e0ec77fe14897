package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds CurrentServiceModel from managerProvider, then sets gson and application through
 * CurrentServiceModel_MembersInjector.
 */
public final class CurrentServiceModel_Factory implements b_2<CurrentServiceModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public CurrentServiceModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CurrentServiceModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    CurrentServiceModel instance = newInstance(managerProvider.get());
    CurrentServiceModel_MembersInjector.injectGson(instance, gsonProvider.get());
    CurrentServiceModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static CurrentServiceModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new CurrentServiceModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static CurrentServiceModel newInstance(l manager) {
    return new CurrentServiceModel(manager);
  }
}
