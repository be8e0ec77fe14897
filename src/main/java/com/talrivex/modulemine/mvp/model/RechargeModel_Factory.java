package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds RechargeModel from managerProvider, then sets gson and application through
 * RechargeModel_MembersInjector.
 */
public final class RechargeModel_Factory implements b_2<RechargeModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public RechargeModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    RechargeModel instance = newInstance(managerProvider.get());
    RechargeModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RechargeModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RechargeModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new RechargeModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static RechargeModel newInstance(l manager) {
    return new RechargeModel(manager);
  }
}
