package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds DiningConsumeRecordAllModel from managerProvider, then sets gson and application through
 * DiningConsumeRecordAllModel_MembersInjector.
 */
public final class DiningConsumeRecordAllModel_Factory implements b_2<DiningConsumeRecordAllModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public DiningConsumeRecordAllModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiningConsumeRecordAllModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    DiningConsumeRecordAllModel instance = newInstance(managerProvider.get());
    DiningConsumeRecordAllModel_MembersInjector.injectGson(instance, gsonProvider.get());
    DiningConsumeRecordAllModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static DiningConsumeRecordAllModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new DiningConsumeRecordAllModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static DiningConsumeRecordAllModel newInstance(l manager) {
    return new DiningConsumeRecordAllModel(manager);
  }
}
