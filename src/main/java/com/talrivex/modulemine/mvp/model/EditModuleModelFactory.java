/*
 * Creates a new EditModuleModel on every get, with no caching. The repository manager is passed to
 * the constructor, and then Gson and the Application are assigned to the model's fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EditModuleModelFactory implements Factory<EditModuleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditModuleModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditModuleModel get() {
    // The fields are assigned after the constructor returns, so gson and application are still
    // unset while the constructor runs.
    EditModuleModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static EditModuleModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EditModuleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only creation: the result has no gson or application until get assigns them.
   */
  public static EditModuleModel newInstance(IRepositoryManager repositoryManager) {
    return new EditModuleModel(repositoryManager);
  }
}
