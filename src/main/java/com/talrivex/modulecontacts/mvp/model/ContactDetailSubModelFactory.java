package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactDetailSubModelFactory implements dagger.internal.Factory<ContactDetailSubModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ContactDetailSubModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactDetailSubModel get() {
    ContactDetailSubModel instance = new ContactDetailSubModel(armsProvider.get());
    ContactDetailSubModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactDetailSubModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static ContactDetailSubModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContactDetailSubModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactDetailSubModel#ContactDetailSubModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static ContactDetailSubModel newInstance(com.jess.arms.integration.IRepositoryManager appLifecycles) {
    return new ContactDetailSubModel(appLifecycles);
  }
}
