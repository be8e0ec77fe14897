/*
 * Creates a new InviteRecordModel on every get, with no caching. The repository manager is passed
 * to the constructor, and then Gson and the Application are assigned to the model's fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InviteRecordModel_Factory implements Factory<InviteRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InviteRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InviteRecordModel get() {
    // The fields are assigned only after construction, so the constructor cannot yet use gson or
    // application.
    InviteRecordModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static InviteRecordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new InviteRecordModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only creation; gson and application stay unset until get assigns them.
   */
  public static InviteRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new InviteRecordModel(repositoryManager);
  }
}
