/*
 * Builds PublishGwdbModel objects for Dagger. The constructor and create() store the providers
 * only. get() constructs the model with the repository manager through newInstance, then
 * PublishGwdbModelInjector sets its gson and application fields. Nothing is resolved until get().
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublishGwdbModelFactory implements Factory<PublishGwdbModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PublishGwdbModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishGwdbModel get() {
    // The constructor runs before the two fields are assigned, so it cannot depend on them. Each
    // call returns a fresh model.
    PublishGwdbModel instance = newInstance(managerProvider.get());
    PublishGwdbModelInjector.setGson(instance, gsonProvider.get());
    PublishGwdbModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static PublishGwdbModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new PublishGwdbModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static PublishGwdbModel newInstance(IRepositoryManager manager) {
    return new PublishGwdbModel(manager);
  }
}
