/*
 * Creates ReceiveSmsNetSubModel instances. Each get() constructs one from the repository manager,
 * then fills gson and application through direct field assignment.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReceiveSmsNetSubModelFactory implements Factory<ReceiveSmsNetSubModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReceiveSmsNetSubModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * No caching: for example, three calls produce three models and call each provider three times.
   */
  @Override
  public ReceiveSmsNetSubModel get() {
    // If a provider throws at any step, the exception propagates and the partly built model is
    // never returned.
    ReceiveSmsNetSubModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Stores the three providers without null checks. Problems surface only when get() uses them.
   */
  public static ReceiveSmsNetSubModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReceiveSmsNetSubModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Leaves gson and application for get() or the caller to set.
   */
  public static ReceiveSmsNetSubModel newInstance(IRepositoryManager manager) {
    return new ReceiveSmsNetSubModel(manager);
  }
}
