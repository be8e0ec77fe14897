/*
 * Hands Dagger new WorkPlatformNewModel objects. get() draws a repository manager from its
 * provider for the constructor. It then passes Gson and Application to
 * WorkPlatformNewModelMembersInjector, which sets them as fields on the new model. Every get()
 * reads all three providers again and returns a distinct instance.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkPlatformNewModelFactory implements Factory<WorkPlatformNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public WorkPlatformNewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkPlatformNewModel get() {
    // Constructor first, because the field injections that follow need an instance to write into.
    WorkPlatformNewModel instance = newInstance(repositoryManagerProvider.get());
    WorkPlatformNewModelMembersInjector.injectGson(instance, gsonProvider.get());
    WorkPlatformNewModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WorkPlatformNewModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WorkPlatformNewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor step only; Gson and Application are not assigned here.
   */
  public static WorkPlatformNewModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkPlatformNewModel(repositoryManager);
  }
}
