/*
 * Builds SelectContact4Model from three providers: the constructor takes the repository manager,
 * then gson and application are written straight into the instance. Every get() queries the
 * providers again and returns a new model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectContact4ModelFactory implements dagger.internal.Factory<SelectContact4Model> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public SelectContact4ModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Unlike the sibling factories, this assigns gson and application directly instead of going
  // through a members injector, so it depends on those fields staying visible in this package.
  @Override
  public SelectContact4Model get() {
    SelectContact4Model instance = new SelectContact4Model(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  // Only stores the providers.
  public static SelectContact4ModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SelectContact4ModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectContact4Model#SelectContact4Model(com.jess.arms.integration.IRepositoryManager)}. */
  public static SelectContact4Model newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Constructor-only creation; gson and application stay unset on the result.
    return new SelectContact4Model(repositoryManager);
  }
}
