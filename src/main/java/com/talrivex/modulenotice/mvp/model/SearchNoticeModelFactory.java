/*
 * Builds SearchNoticeModel instances for Dagger: the repository manager is a constructor argument,
 * while Gson and the Application are set afterwards through SearchNoticeModelInjector's setGson
 * and setApplication. Providers are resolved lazily, once per get().
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchNoticeModelFactory implements Factory<SearchNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchNoticeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a fresh model on each call; injection follows construction, so gson and application
   * are not yet available to the model's constructor.
   */
  @Override
  public SearchNoticeModel get() {
    SearchNoticeModel instance = newInstance(repositoryManagerProvider.get());
    SearchNoticeModelInjector.setGson(instance, gsonProvider.get());
    SearchNoticeModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchNoticeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchNoticeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses field injection: the model comes back without Gson or Application.
   */
  public static SearchNoticeModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchNoticeModel(repositoryManager);
  }
}
