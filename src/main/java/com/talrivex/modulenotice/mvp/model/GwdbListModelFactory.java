/*
 * Creates GwdbListModel instances. get() builds each model from the repository manager, then fills
 * its gson and application fields from the other two providers. Providers are read only inside
 * get(), never in the constructor.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped: every get() returns a new model, so sharing one instance needs a caching wrapper such
 * as DoubleCheck around this factory.
 */
public final class GwdbListModelFactory implements Factory<GwdbListModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbListModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GwdbListModel get() {
    GwdbListModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static GwdbListModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GwdbListModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes only the manager. gson and application are set afterwards, by get() or by the caller.
   */
  public static GwdbListModel newInstance(IRepositoryManager manager) {
    return new GwdbListModel(manager);
  }
}
