package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ReportSuggestModel from managerProvider, then sets gson and application through
 * ReportSuggestModel_MembersInjector.
 */
public final class ReportSuggestModel_Factory implements b_2<ReportSuggestModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ReportSuggestModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReportSuggestModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ReportSuggestModel instance = newInstance(managerProvider.get());
    ReportSuggestModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ReportSuggestModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ReportSuggestModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ReportSuggestModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null, and getSettingsValue needs application.
   */
  public static ReportSuggestModel newInstance(l manager) {
    return new ReportSuggestModel(manager);
  }
}
