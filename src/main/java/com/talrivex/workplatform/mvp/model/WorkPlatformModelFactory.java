/*
 * Produces WorkPlatformModel instances for Dagger. The repository manager is passed to the
 * constructor, and then Gson and Application are set as fields through
 * WorkPlatformModelMembersInjector. Providers are read only inside get(), so creating the factory
 * triggers no dependency lookups.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkPlatformModelFactory implements Factory<WorkPlatformModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public WorkPlatformModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkPlatformModel get() {
    // The model must exist before the injector can assign its fields.
    WorkPlatformModel instance = newInstance(repositoryManagerProvider.get());
    WorkPlatformModelMembersInjector.injectGson(instance, gsonProvider.get());
    WorkPlatformModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static WorkPlatformModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WorkPlatformModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Performs just the constructor step; no Gson or Application is set on the returned model.
   */
  public static WorkPlatformModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkPlatformModel(repositoryManager);
  }
}
