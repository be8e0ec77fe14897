package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ChangePhoneModel from managerProvider, then sets gson and application through
 * ChangePhoneModel_MembersInjector.
 */
public final class ChangePhoneModel_Factory implements b_2<ChangePhoneModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ChangePhoneModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePhoneModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ChangePhoneModel instance = newInstance(managerProvider.get());
    ChangePhoneModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ChangePhoneModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ChangePhoneModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ChangePhoneModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ChangePhoneModel newInstance(l manager) {
    return new ChangePhoneModel(manager);
  }
}
