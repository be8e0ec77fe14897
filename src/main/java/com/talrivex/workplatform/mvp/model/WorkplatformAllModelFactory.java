/*
 * Lets Dagger obtain WorkplatformAllModel instances. Each get() fetches the repository manager to
 * construct a new model. It then fetches Gson and Application, which
 * WorkplatformAllModelMembersInjector writes into the model's fields. The factory itself only
 * holds the three providers.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkplatformAllModelFactory implements Factory<WorkplatformAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public WorkplatformAllModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkplatformAllModel get() {
    // Fields can be injected only after the object is built, hence this order.
    WorkplatformAllModel instance = newInstance(repositoryManagerProvider.get());
    WorkplatformAllModelMembersInjector.injectGson(instance, gsonProvider.get());
    WorkplatformAllModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static creation point; storing the providers here does not call any of them.
   */
  public static WorkplatformAllModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new WorkplatformAllModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor, leaving Gson and Application to the injector.
   */
  public static WorkplatformAllModel newInstance(IRepositoryManager repositoryManager) {
    return new WorkplatformAllModel(repositoryManager);
  }
}
