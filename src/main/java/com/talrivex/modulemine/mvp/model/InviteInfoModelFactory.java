/*
 * Creates a new InviteInfoModel on every get, with no caching. The repository manager is passed to
 * the constructor, and then Gson and the Application are stored in the model's fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteInfoModelFactory implements Factory<InviteInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InviteInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InviteInfoModel get() {
    // The field values come after the constructor, so gson and application are still unset while
    // the constructor runs.
    InviteInfoModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static InviteInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new InviteInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs from the repository manager alone; gson and application stay unset until get stores
   * them.
   */
  public static InviteInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new InviteInfoModel(repositoryManager);
  }
}
