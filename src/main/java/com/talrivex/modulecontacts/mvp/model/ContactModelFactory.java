/*
 * Creates ContactModel objects: the constructor receives the repository manager, after which
 * ContactModelMembersInjector fills the gson and application fields. The factory holds providers,
 * not their values, so each get() pulls fresh dependencies and returns a new model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModelFactory implements dagger.internal.Factory<ContactModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ContactModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Field injection happens only after the constructor returns, so ContactModel's constructor sees
  // gson and application as still unset.
  @Override
  public ContactModel get() {
    ContactModel instance = new ContactModel(repositoryManagerProvider.get());
    ContactModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Just wraps the three providers; nothing is resolved until get() runs.
  public static ContactModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContactModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactModel#ContactModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static ContactModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Constructor-only path: gson and application are not assigned on the returned model.
    return new ContactModel(repositoryManager);
  }
}
