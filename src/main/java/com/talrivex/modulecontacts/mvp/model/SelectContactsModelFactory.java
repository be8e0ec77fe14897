/*
 * Produces a fresh SelectContactsModel on each get() call, passing the repository manager to the
 * constructor and then assigning gson and application; sharing one model is left to the caller.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SelectContactsModel with the repository manager, then sets its Gson and Application fields. */
public final class SelectContactsModelFactory implements dagger.internal.Factory<SelectContactsModel> {
  /**
   * Each provider is queried only inside get(), and again on every call.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectContactsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContactsModel get() {
    // Gson and application remain unset during the constructor and are filled in by the next two
    // lines, in that order.
    SelectContactsModel instance = new SelectContactsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectContactsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SelectContactsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
