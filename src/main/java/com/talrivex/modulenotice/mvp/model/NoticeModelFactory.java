/*
 * Builds NoticeModel objects for Dagger. The constructor and create() only store providers. get()
 * builds the model from the repository manager through newInstance, then NoticeModelInjector sets
 * its gson and application fields. The providers are consulted only when get() runs.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeModelFactory implements Factory<NoticeModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeModel get() {
    // These fields are filled after the constructor returns, so the constructor must not use them.
    // Each call creates a new model.
    NoticeModel instance = newInstance(managerProvider.get());
    NoticeModelInjector.setGson(instance, gsonProvider.get());
    NoticeModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NoticeModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new NoticeModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static NoticeModel newInstance(IRepositoryManager manager) {
    return new NoticeModel(manager);
  }
}
