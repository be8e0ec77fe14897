package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Builds ContactLableListModel from managerProvider, then sets gson and application through
 * ContactLableListModel_MembersInjector.
 */
public final class ContactLableListModel_Factory implements b_2<ContactLableListModel> {
  private final a_2<l> managerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ContactLableListModel_Factory(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactLableListModel get() {
    // Construct first, because the inject calls need an instance. Each call to get() yields a new
    // model.
    ContactLableListModel instance = newInstance(managerProvider.get());
    ContactLableListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ContactLableListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactLableListModel_Factory create(
      a_2<l> managerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ContactLableListModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only. gson and application stay null here.
   */
  public static ContactLableListModel newInstance(l manager) {
    return new ContactLableListModel(manager);
  }
}
