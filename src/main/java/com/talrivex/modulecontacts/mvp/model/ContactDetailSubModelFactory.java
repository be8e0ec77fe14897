/*
 * Supplies ContactDetailSubModel by constructing it with the repository manager from its provider,
 * then writing Gson and Application into its fields via ContactDetailSubModelMembersInjector. No
 * instance is cached: the factory holds only providers, and each get() produces a separate model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactDetailSubModelFactory implements dagger.internal.Factory<ContactDetailSubModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ContactDetailSubModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // The order is constructor first, then gson, then application, so neither field is visible
  // inside the constructor. A provider that throws aborts the build before the instance is
  // returned.
  @Override
  public ContactDetailSubModel get() {
    ContactDetailSubModel instance = new ContactDetailSubModel(repositoryManagerProvider.get());
    ContactDetailSubModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactDetailSubModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactDetailSubModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContactDetailSubModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactDetailSubModel#ContactDetailSubModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static ContactDetailSubModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Returns a model with only the repository manager set; gson and application remain unset
    // here.
    return new ContactDetailSubModel(repositoryManager);
  }
}
