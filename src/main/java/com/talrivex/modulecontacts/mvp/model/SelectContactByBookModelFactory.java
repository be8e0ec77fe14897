/*
 * Yields a fresh SelectContactByBookModel on each get(). The repository manager is a constructor
 * argument, gson and application are assigned after construction, and nothing is kept between
 * calls.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SelectContactByBookModel with the repository manager, then sets its Gson and Application fields. */
public final class SelectContactByBookModelFactory implements dagger.internal.Factory<SelectContactByBookModel> {
  /**
   * Stored as providers so each dependency is fetched on demand in get() rather than when the
   * factory is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectContactByBookModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectContactByBookModel get() {
    // The model's constructor sees only the repository manager; gson and application stay unset
    // until the next two lines.
    SelectContactByBookModel instance = new SelectContactByBookModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SelectContactByBookModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SelectContactByBookModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
