/*
 * Produces SelectBookModel: each get() constructs a model around the repository manager, then uses
 * SelectBookModelMembersInjector to set its gson and application fields. Only providers are
 * stored, so dependencies are resolved anew on each call and no model is shared between callers.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectBookModelFactory implements dagger.internal.Factory<SelectBookModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public SelectBookModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Providers are queried in the order repository manager, Gson, Application. A failure in a later
  // provider discards the half-built model.
  @Override
  public SelectBookModel get() {
    SelectBookModel instance = new SelectBookModel(repositoryManagerProvider.get());
    SelectBookModelMembersInjector.injectGson(instance, gsonProvider.get());
    SelectBookModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Wraps the providers without resolving any of them.
  public static SelectBookModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SelectBookModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectBookModel#SelectBookModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static SelectBookModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Bypasses field injection; the returned model has gson and application unset.
    return new SelectBookModel(repositoryManager);
  }
}
