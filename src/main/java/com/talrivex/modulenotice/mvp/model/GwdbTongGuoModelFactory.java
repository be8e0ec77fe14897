/*
 * Creates GwdbTongGuoModel instances. get() calls newInstance with the repository manager, then
 * fills the gson and application fields from their providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a fresh model. Wrapping the factory in DoubleCheck is how a component would
 * make it one per component.
 */
public final class GwdbTongGuoModelFactory implements Factory<GwdbTongGuoModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbTongGuoModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GwdbTongGuoModel get() {
    // The manager provider is consulted before the field providers, so a failing manager stops the
    // call before gson or application is read.
    GwdbTongGuoModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as the public constructor. The providers are kept by reference and nothing is checked for
   * null.
   */
  public static GwdbTongGuoModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GwdbTongGuoModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  public static GwdbTongGuoModel newInstance(IRepositoryManager manager) {
    return new GwdbTongGuoModel(manager);
  }
}
