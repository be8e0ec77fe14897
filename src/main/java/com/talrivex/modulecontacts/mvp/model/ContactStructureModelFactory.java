/*
 * Produces a fresh ContactStructureModel on each get() call: the repository manager goes through
 * the constructor, then gson and application are written into its fields. The factory keeps no
 * instance between calls.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds ContactStructureModel with the repository manager, then sets its Gson and Application fields. */
public final class ContactStructureModelFactory implements dagger.internal.Factory<ContactStructureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactStructureModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactStructureModel get() {
    // The three providers are read in order: repository manager, then Gson, then Application.
    // During the constructor, gson and application are still unassigned.
    ContactStructureModel instance = new ContactStructureModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static twin of the public constructor, returning a new factory over the same three providers.
   */
  public static ContactStructureModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ContactStructureModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
