/*
 * Creates a new FaceIdentifyModel on every get, with no caching. The repository manager goes into
 * the constructor, and then Gson and the Application are written into fields of the new instance.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaceIdentifyModelFactory implements Factory<FaceIdentifyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FaceIdentifyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FaceIdentifyModel get() {
    // The fields are written only after construction, so the constructor cannot yet use gson or
    // application.
    FaceIdentifyModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FaceIdentifyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FaceIdentifyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from the constructor argument only and leaves gson and application unset until get
   * writes them.
   */
  public static FaceIdentifyModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceIdentifyModel(repositoryManager);
  }
}
