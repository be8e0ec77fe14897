/*
 * Creates a new SendErrorRecordTabModel on every get, with no caching. The repository manager goes
 * into the constructor, and then Gson and the Application are written into the model's fields.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SendErrorRecordTabModelFactory implements Factory<SendErrorRecordTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SendErrorRecordTabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendErrorRecordTabModel get() {
    // The fields are written only after construction, so the constructor runs before gson or
    // application are set.
    SendErrorRecordTabModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static SendErrorRecordTabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SendErrorRecordTabModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from the constructor argument alone; get writes gson and application afterwards.
   */
  public static SendErrorRecordTabModel newInstance(IRepositoryManager repositoryManager) {
    return new SendErrorRecordTabModel(repositoryManager);
  }
}
