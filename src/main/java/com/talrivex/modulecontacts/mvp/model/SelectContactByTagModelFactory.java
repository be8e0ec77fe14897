/*
 * Builds a new SelectContactByTagModel for every get(): the repository manager goes to the
 * constructor, and then gson and application are written into the model's fields. No model is
 * cached here.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SelectContactByTagModel with the repository manager, then sets its Gson and Application fields. */
public final class SelectContactByTagModelFactory implements dagger.internal.Factory<SelectContactByTagModel> {
  /**
   * Held as providers, so lookups happen each time get() runs and never when the factory is
   * constructed.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectContactByTagModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContactByTagModel get() {
    // The constructor runs before gson and application are set on the model, so it must not use
    // them.
    SelectContactByTagModel instance = new SelectContactByTagModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectContactByTagModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SelectContactByTagModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
