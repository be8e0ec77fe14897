/*
 * Creates a SelectContactByCommonUseModel on each get() call, constructing it with the repository
 * manager and then setting its gson and application fields. Every call gives a separate model
 * because the factory holds providers, not an instance.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SelectContactByCommonUseModel with the repository manager, then sets its Gson and Application fields. */
public final class SelectContactByCommonUseModelFactory implements dagger.internal.Factory<SelectContactByCommonUseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectContactByCommonUseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContactByCommonUseModel get() {
    // Field assignment follows construction, so the constructor cannot read gson or application;
    // they are filled in order, Gson first, then Application.
    SelectContactByCommonUseModel instance = new SelectContactByCommonUseModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Passes the three providers, unchanged, to a new factory.
   */
  public static SelectContactByCommonUseModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SelectContactByCommonUseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
