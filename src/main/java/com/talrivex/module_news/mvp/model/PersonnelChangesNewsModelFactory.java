/*
 * Dagger factory for PersonnelChangesNewsModel. Each get() builds a new model from the repository
 * manager, then sets its gson and application fields through PersonnelChangesNewsModelInjector. A
 * returned model therefore has all three dependencies assigned from the providers.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonnelChangesNewsModelFactory implements Factory<PersonnelChangesNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonnelChangesNewsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonnelChangesNewsModel get() {
    // The constructor receives only the repository manager; gson and application stay unset until
    // the next two lines run.
    PersonnelChangesNewsModel instance = newInstance(repositoryManagerProvider.get());
    PersonnelChangesNewsModelInjector.injectGson(instance, gsonProvider.get());
    PersonnelChangesNewsModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor; it queries none of the providers.
   */
  public static PersonnelChangesNewsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonnelChangesNewsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model without the two fields that get() injects afterwards.
   */
  public static PersonnelChangesNewsModel newInstance(IRepositoryManager repositoryManager) {
    return new PersonnelChangesNewsModel(repositoryManager);
  }
}
