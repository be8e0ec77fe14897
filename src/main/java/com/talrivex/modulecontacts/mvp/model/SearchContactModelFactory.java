/*
 * Returns a new SearchContactModel from each get() call, built with the repository manager and
 * then given gson and application through field assignment. The factory stores only providers,
 * never a model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SearchContactModel with the repository manager, then sets its Gson and Application fields. */
public final class SearchContactModelFactory implements dagger.internal.Factory<SearchContactModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchContactModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchContactModel get() {
    // While this constructor runs, gson and application are not yet set; they are written only in
    // the two following lines.
    SearchContactModel instance = new SearchContactModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Static creation path that passes the three providers to the constructor unchanged.
   */
  public static SearchContactModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SearchContactModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
