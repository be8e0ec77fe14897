/*
 * Creates a ContactTabModel on every get(), constructing it with the repository manager and then
 * setting gson and application. DaggerContactTabComponent wraps this factory in DoubleCheck, so
 * there it runs at most once per component.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds ContactTabModel with the repository manager, then sets its Gson and Application fields. */
public final class ContactTabModelFactory implements dagger.internal.Factory<ContactTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ContactTabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactTabModel get() {
    // The constructor runs before gson and application are assigned, so code inside it cannot use
    // those two fields.
    ContactTabModel instance = new ContactTabModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Used by DaggerContactTabComponent to build the factory from app-component method references.
   */
  public static ContactTabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ContactTabModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
