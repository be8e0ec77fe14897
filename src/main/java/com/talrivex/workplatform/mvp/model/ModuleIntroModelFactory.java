/*
 * Supplies ModuleIntroModel instances to Dagger. get() pulls a repository manager from its
 * provider and constructs the model with it. It then sets the Gson and Application fields through
 * ModuleIntroModelMembersInjector. Every provider is queried again on each get(), and each call
 * returns a new model.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleIntroModelFactory implements Factory<ModuleIntroModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ModuleIntroModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ModuleIntroModel get() {
    // Construction must come before field injection, because the injector writes into an instance
    // that already exists.
    ModuleIntroModel instance = newInstance(repositoryManagerProvider.get());
    ModuleIntroModelMembersInjector.injectGson(instance, gsonProvider.get());
    ModuleIntroModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ModuleIntroModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ModuleIntroModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model only, so callers of this static helper get no Gson or Application unless they
   * run the injector themselves.
   */
  public static ModuleIntroModel newInstance(IRepositoryManager repositoryManager) {
    return new ModuleIntroModel(repositoryManager);
  }
}
