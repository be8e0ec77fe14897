/*
 * Creates a new SendErrorRecordModel on every get, with no caching. The repository manager is
 * passed to the constructor, and then Gson and the Application are assigned to the new model's
 * fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendErrorRecordModelFactory implements Factory<SendErrorRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SendErrorRecordModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendErrorRecordModel get() {
    // The fields are assigned after the constructor returns, so gson and application are still
    // unset while the constructor runs.
    SendErrorRecordModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SendErrorRecordModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SendErrorRecordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs from the repository manager only; gson and application stay unset until get assigns
   * them.
   */
  public static SendErrorRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new SendErrorRecordModel(repositoryManager);
  }
}
