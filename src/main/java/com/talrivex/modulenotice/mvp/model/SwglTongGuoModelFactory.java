/*
 * Creates SwglTongGuoModel instances for Dagger. The repository manager goes to the constructor,
 * and get() then injects gson and application as fields taken from the other two providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwglTongGuoModelFactory implements Factory<SwglTongGuoModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SwglTongGuoModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SwglTongGuoModel get() {
    // A new model is constructed on each call. The two assignments after it finish the injection
    // before the model is handed out.
    SwglTongGuoModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SwglTongGuoModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SwglTongGuoModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor; get() alone sets gson and application.
   */
  public static SwglTongGuoModel newInstance(IRepositoryManager manager) {
    return new SwglTongGuoModel(manager);
  }
}
