/*
 * Builds a ContactLableDetailModel for Dagger. get() creates it through newInstance with the
 * repository manager, then sets its Gson and Application fields through
 * ContactLableDetailModel_MembersInjector. Each call to get() produces a separate instance, and
 * the static create() method wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactLableDetailModel_Factory implements Factory<ContactLableDetailModel> {
  /**
   * These are providers, not resolved values, so each dependency is requested again on every get()
   * call rather than captured once when the factory is built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactLableDetailModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactLableDetailModel get() {
    // Construction comes before the two field injections because there is nothing to inject into
    // until the instance exists.
    ContactLableDetailModel instance = newInstance(managerProvider.get());
    ContactLableDetailModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ContactLableDetailModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactLableDetailModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ContactLableDetailModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ContactLableDetailModel newInstance(IRepositoryManager manager) {
    return new ContactLableDetailModel(manager);
  }
}
