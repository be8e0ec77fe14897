package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ReportErrorModel from managerProvider, then sets gson and application through
 * ReportErrorModel_MembersInjector.
 */
public final class ReportErrorModel_Factory implements b_2<ReportErrorModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ReportErrorModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportErrorModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ReportErrorModel instance = newInstance(managerProvider.get());
    ReportErrorModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ReportErrorModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ReportErrorModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ReportErrorModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ReportErrorModel newInstance(l manager) {
    return new ReportErrorModel(manager);
  }
}
