/*
 * Creates SwjAllFuncModuleModel objects on demand for Dagger. The three providers are kept from
 * construction. Each get() asks the repository manager provider for the constructor argument and
 * builds a fresh model. It then hands Gson and Application to
 * SwjAllFuncModuleModelMembersInjector, which sets them as fields.
 */
package com.talrivex.workplatform.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SwjAllFuncModuleModelFactory implements Factory<SwjAllFuncModuleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SwjAllFuncModuleModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SwjAllFuncModuleModel get() {
    // Field injection below only works on an instance that already exists, so construction comes
    // first.
    SwjAllFuncModuleModel instance = newInstance(repositoryManagerProvider.get());
    SwjAllFuncModuleModelMembersInjector.injectGson(instance, gsonProvider.get());
    SwjAllFuncModuleModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point used in place of the constructor; it stores the providers without querying
   * any of them.
   */
  public static SwjAllFuncModuleModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SwjAllFuncModuleModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SwjAllFuncModuleModel newInstance(IRepositoryManager repositoryManager) {
    return new SwjAllFuncModuleModel(repositoryManager);
  }
}
