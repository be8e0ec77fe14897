/*
 * Creates a ContactOftenModel on each get(), passing the repository manager to its constructor and
 * assigning gson and application afterward; nothing is cached, so sharing one model is up to the
 * caller.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds ContactOftenModel with the repository manager, then sets its Gson and Application fields. */
public final class ContactOftenModelFactory implements dagger.internal.Factory<ContactOftenModel> {
  /**
   * Providers are kept rather than values, so each dependency is looked up only inside get(), once
   * per call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactOftenModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactOftenModel get() {
    // Gson and Application are set after construction, so the ContactOftenModel constructor still
    // sees those fields unset.
    ContactOftenModel instance = new ContactOftenModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ContactOftenModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ContactOftenModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
