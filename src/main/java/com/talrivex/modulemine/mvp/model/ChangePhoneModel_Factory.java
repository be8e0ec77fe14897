/*
 * Builds a ChangePhoneModel for Dagger. get() constructs it through newInstance with the
 * repository manager, then fills its Gson and Application fields through
 * ChangePhoneModel_MembersInjector. Every get() call yields a new instance, and create() wires the
 * three providers into a factory.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChangePhoneModel_Factory implements Factory<ChangePhoneModel> {
  /**
   * Holding providers rather than values means each dependency is fetched anew on every get() call
   * instead of once at factory creation.
   */
  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePhoneModel_Factory(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePhoneModel get() {
    // The instance must exist before its fields can be injected, which is why construction comes
    // first.
    ChangePhoneModel instance = newInstance(managerProvider.get());
    ChangePhoneModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ChangePhoneModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ChangePhoneModel_Factory create(
      Provider<IRepositoryManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePhoneModel_Factory(managerProvider, gsonProvider, applicationProvider);
  }

  public static ChangePhoneModel newInstance(IRepositoryManager manager) {
    return new ChangePhoneModel(manager);
  }
}
