/*
 * Dagger factory that assembles a SwglLiuChengModel. get() first constructs it with the repository
 * manager, then assigns gson and application from the remaining two providers; create() just
 * stores the three providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwglLiuChengModelFactory implements Factory<SwglLiuChengModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SwglLiuChengModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SwglLiuChengModel get() {
    // Every call yields a new model. The field writes below complete it after the constructor has
    // run.
    SwglLiuChengModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SwglLiuChengModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SwglLiuChengModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Calls the constructor only, leaving the gson and application fields to get().
   */
  public static SwglLiuChengModel newInstance(IRepositoryManager manager) {
    return new SwglLiuChengModel(manager);
  }
}
