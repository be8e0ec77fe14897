/*
 * Creates GwdbLiuChengModel instances. The constructor takes the repository manager, and get()
 * sets gson and application afterwards through direct field writes.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GwdbLiuChengModelFactory implements Factory<GwdbLiuChengModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GwdbLiuChengModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GwdbLiuChengModel get() {
    // A new model is built on every call. The three providers are each queried once per call.
    GwdbLiuChengModel instance = newInstance(managerProvider.get());
    // These writes need the gson and application fields to be non-private and visible in this
    // package. Hiding them breaks this factory.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static GwdbLiuChengModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GwdbLiuChengModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the manager goes to the constructor, so a caller using this alone must set gson and
   * application itself.
   */
  public static GwdbLiuChengModel newInstance(IRepositoryManager manager) {
    return new GwdbLiuChengModel(manager);
  }
}
