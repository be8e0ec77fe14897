package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ContactLableDetailModel from managerProvider, then sets gson and application through
 * ContactLableDetailModel_MembersInjector.
 */
public final class ContactLableDetailModel_Factory implements b_2<ContactLableDetailModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ContactLableDetailModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactLableDetailModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ContactLableDetailModel instance = newInstance(managerProvider.get());
    ContactLableDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ContactLableDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactLableDetailModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ContactLableDetailModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ContactLableDetailModel newInstance(l manager) {
    return new ContactLableDetailModel(manager);
  }
}
