/*
 * Builds MainTabModel instances for Dagger. get() first constructs the model from the repository
 * manager, then sets its gson and application fields through MainTabModelMembersInjector. All
 * three providers are queried on every get() and nothing is cached, so each call returns a new
 * model.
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
public final class MainTabModelFactory implements Factory<MainTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainTabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainTabModel get() {
    // Construction must come first, because the field setters below need an existing instance.
    MainTabModel instance = newMainTabModel(repositoryManagerProvider.get());
    MainTabModelMembersInjector.injectGson(instance, gsonProvider.get());
    MainTabModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  // Only stores the three providers; none of them is queried until get() runs.
  public static MainTabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MainTabModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MainTabModel newMainTabModel(IRepositoryManager repositoryManager) {
    return new MainTabModel(repositoryManager);
  }
}
