/*
 * Builds SplashModel instances for Dagger. get() first constructs the model from the repository
 * manager, then sets its gson and application fields through SplashModelMembersInjector. The
 * providers are queried on every get(), so each call returns a new model.
 */
package com.talrivex.zwtcontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // Construction must come first, because the field setters below need an existing instance.
    SplashModel instance = newSplashModel(repositoryManagerProvider.get());
    SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the three providers; none of them is queried until get() runs.
  public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SplashModel newSplashModel(IRepositoryManager repositoryManager) {
    return new SplashModel(repositoryManager);
  }
}
