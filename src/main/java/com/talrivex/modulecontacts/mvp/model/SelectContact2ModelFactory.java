/*
 * Assembles SelectContact2Model instances: the constructor gets the repository manager, and
 * SelectContact2ModelMembersInjector then fills gson and application. The factory keeps providers
 * rather than values, so every get() resolves them again and hands back a distinct model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectContact2ModelFactory implements dagger.internal.Factory<SelectContact2Model> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public SelectContact2ModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Fields are assigned after construction, so any code run from SelectContact2Model's constructor
  // sees gson and application not yet set.
  @Override
  public SelectContact2Model get() {
    SelectContact2Model instance = new SelectContact2Model(repositoryManagerProvider.get());
    SelectContact2ModelMembersInjector.injectGson(instance, gsonProvider.get());
    SelectContact2ModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is resolved until get().
  public static SelectContact2ModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SelectContact2ModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link SelectContact2Model#SelectContact2Model(com.jess.arms.integration.IRepositoryManager)}. */
  public static SelectContact2Model newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Creates the model through its constructor alone, with no gson or application assigned.
    return new SelectContact2Model(repositoryManager);
  }
}
