/*
 * Builds SmsNetDetailSubModel objects for Dagger. create() and the constructor keep only the three
 * providers. get() constructs the model with the repository manager through newInstance, then
 * passes it to SmsNetDetailSubModelInjector to fill gson and application. Providers are consulted
 * only inside get().
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsNetDetailSubModelFactory implements Factory<SmsNetDetailSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SmsNetDetailSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SmsNetDetailSubModel get() {
    // Because the two fields are set after construction, the model's constructor cannot depend on
    // them. Every call asks each provider anew and returns a fresh model.
    SmsNetDetailSubModel instance = newInstance(managerProvider.get());
    SmsNetDetailSubModelInjector.setGson(instance, gsonProvider.get());
    SmsNetDetailSubModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SmsNetDetailSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new SmsNetDetailSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static SmsNetDetailSubModel newInstance(IRepositoryManager manager) {
    return new SmsNetDetailSubModel(manager);
  }
}
