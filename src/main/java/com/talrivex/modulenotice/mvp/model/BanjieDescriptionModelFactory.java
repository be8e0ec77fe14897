/*
 * Builds BanjieDescriptionModel objects for Dagger. The constructor and create() only store the
 * three providers. get() makes a new model from the repository manager through newInstance, then
 * has BanjieDescriptionModelInjector fill the model's gson and application fields. Nothing is
 * resolved until get() runs.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BanjieDescriptionModelFactory implements Factory<BanjieDescriptionModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BanjieDescriptionModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BanjieDescriptionModel get() {
    // The fields are set after construction, so the model's constructor cannot use gson or
    // application. Each call asks all three providers again and returns a new model.
    BanjieDescriptionModel instance = newInstance(managerProvider.get());
    BanjieDescriptionModelInjector.setGson(instance, gsonProvider.get());
    BanjieDescriptionModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static BanjieDescriptionModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {

    return new BanjieDescriptionModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static BanjieDescriptionModel newInstance(IRepositoryManager manager) {
    return new BanjieDescriptionModel(manager);
  }
}
