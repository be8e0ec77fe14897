/*
 * Builds ContactDetailModel instances: get() calls the constructor with the repository manager,
 * then sets the Gson and Application fields through ContactDetailModelMembersInjector. The three
 * providers are stored once and queried on every get(), so each call yields a new, fully populated
 * model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactDetailModelFactory implements dagger.internal.Factory<ContactDetailModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ContactDetailModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  // Each call asks all three providers again. The fields are filled right after construction, so
  // the model's constructor cannot read gson or application yet.
  @Override
  public ContactDetailModel get() {
    ContactDetailModel instance = new ContactDetailModel(repositoryManagerProvider.get());
    ContactDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ContactDetailModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContactDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactDetailModel#ContactDetailModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static ContactDetailModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    // Skips field injection, so a model built here keeps gson and application unset until
    // something assigns them.
    return new ContactDetailModel(repositoryManager);
  }
}
