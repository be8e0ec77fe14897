/*
 * Builds a ContactLableListModel for Dagger. get() creates it through newInstance with the
 * repository manager, then sets its Gson and Application fields via
 * ContactLableListModel_MembersInjector. Each get() call produces a fresh instance, and the static
 * create() method wires the three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactLableListModel_Factory implements Factory<ContactLableListModel> {
  /**
   * Providers are kept unresolved, so every get() call asks each one for its dependency rather
   * than reusing a value captured when the factory was built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactLableListModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactLableListModel get() {
    // The model is constructed first because both field injections need an existing instance to
    // write into.
    ContactLableListModel instance = newInstance(managerProvider.get());
    ContactLableListModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ContactLableListModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactLableListModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ContactLableListModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ContactLableListModel newInstance(IRepositoryManager manager) {
    return new ContactLableListModel(manager);
  }
}
