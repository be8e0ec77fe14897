/*
 * Dagger factory for EditNewsTabModel. Every get() constructs a fresh model from the current
 * repository manager, then injects gson and application into its fields through
 * EditNewsTabModelInjector. The providers are held as given and are asked for values only when
 * get() runs.
 */
package com.talrivex.module_news.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditNewsTabModelFactory implements Factory<EditNewsTabModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditNewsTabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditNewsTabModel get() {
    // The model must exist before the injector can set its fields, so newInstance comes first and
    // the two setters follow.
    EditNewsTabModel instance = newInstance(repositoryManagerProvider.get());
    EditNewsTabModelInjector.injectGson(instance, gsonProvider.get());
    EditNewsTabModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static EditNewsTabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EditNewsTabModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * A caller that uses newInstance directly gets a model whose gson and application fields are
   * still unset.
   */
  public static EditNewsTabModel newInstance(IRepositoryManager repositoryManager) {
    return new EditNewsTabModel(repositoryManager);
  }
}
