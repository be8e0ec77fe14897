/*
 * Creates LostThingsAddModel instances for Dagger in two steps. newInstance runs the constructor
 * with the repository manager, and get() then passes the Gson and Application providers' values to
 * LostThingsAddModelMembersInjector. The providers are held for the factory's lifetime and asked
 * again on every get(), and each call returns a fresh model. A model built through newInstance
 * alone has not had the two injectors run.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LostThingsAddModelFactory implements Factory<LostThingsAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LostThingsAddModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LostThingsAddModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LostThingsAddModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LostThingsAddModel newInstance(IRepositoryManager repositoryManager) {
    return new LostThingsAddModel(repositoryManager);
  }

  @Override
  public LostThingsAddModel get() {
    // Build first, inject second: the injectors need a live instance to write into, so this order
    // cannot be reversed.
    LostThingsAddModel instance = newInstance(repositoryManagerProvider.get());
    LostThingsAddModelMembersInjector.injectGson(instance, gsonProvider.get());
    LostThingsAddModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
