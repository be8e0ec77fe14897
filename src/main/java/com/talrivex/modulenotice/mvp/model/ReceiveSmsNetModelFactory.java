/*
 * Creates ReceiveSmsNetModel instances. get() builds the model around the repository manager and
 * then sets its gson and application fields from the other providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps no instance, so each get() creates a new model unless a caching provider wraps this
 * factory.
 */
public final class ReceiveSmsNetModelFactory implements Factory<ReceiveSmsNetModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReceiveSmsNetModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiveSmsNetModel get() {
    // Fields are written only after construction, so the model's constructor cannot use gson or
    // application.
    ReceiveSmsNetModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ReceiveSmsNetModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReceiveSmsNetModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes only the manager. gson and application are left for get() or the caller to assign.
   */
  public static ReceiveSmsNetModel newInstance(IRepositoryManager manager) {
    return new ReceiveSmsNetModel(manager);
  }
}
