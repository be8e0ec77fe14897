package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModelFactory implements dagger.internal.Factory<ContactModel> {
  private final javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public ContactModelFactory(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.armsProvider = armsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactModel get() {
    ContactModel instance = new ContactModel(armsProvider.get());
    ContactModelMembersInjector.injectGson(instance, gsonProvider.get());
    ContactModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only wraps the providers. Nothing is built until get() is called.
  public static ContactModelFactory create(
      javax.inject.Provider<com.jess.arms.integration.IRepositoryManager> armsProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new ContactModelFactory(armsProvider, gsonProvider, applicationProvider);
  }

  /** Proxies {@link ContactModel#ContactModel(com.jess.arms.integration.IRepositoryManager)}. */
  public static ContactModel newInstance(com.jess.arms.integration.IRepositoryManager appLifecycles) {
    return new ContactModel(appLifecycles);
  }
}
