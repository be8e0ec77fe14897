/*
 * Builds PublishFileCirculModel objects for Dagger. create() and the constructor only keep the
 * three providers. get() makes the model from the repository manager through newInstance, then has
 * PublishFileCirculModelInjector fill its gson and application fields. Providers are resolved only
 * inside get().
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublishFileCirculModelFactory implements Factory<PublishFileCirculModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PublishFileCirculModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishFileCirculModel get() {
    // Because gson and application are set after construction, the model's constructor cannot read
    // them. Each call asks every provider again and returns a new model.
    PublishFileCirculModel instance = newInstance(managerProvider.get());
    PublishFileCirculModelInjector.setGson(instance, gsonProvider.get());
    PublishFileCirculModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PublishFileCirculModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new PublishFileCirculModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static PublishFileCirculModel newInstance(IRepositoryManager manager) {
    return new PublishFileCirculModel(manager);
  }
}
