package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds RechargeRecordModel from managerProvider, then sets gson and application through
 * RechargeRecordModel_MembersInjector.
 */
public final class RechargeRecordModel_Factory implements b_2<RechargeRecordModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public RechargeRecordModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeRecordModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    RechargeRecordModel instance = newInstance(managerProvider.get());
    RechargeRecordModel_MembersInjector.injectGson(instance, gsonProvider.get());
    RechargeRecordModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RechargeRecordModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new RechargeRecordModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static RechargeRecordModel newInstance(l manager) {
    return new RechargeRecordModel(manager);
  }
}
