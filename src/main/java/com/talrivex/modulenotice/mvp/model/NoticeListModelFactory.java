/*
 * Builds NoticeListModel instances for Dagger: the repository manager goes through the
 * constructor, then Gson and the Application are set as fields through NoticeListModelInjector.
 * Each dependency is pulled from its provider only when get() runs.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeListModelFactory implements Factory<NoticeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call makes a fresh model; the two field injections come after construction, so the
   * model's constructor cannot rely on gson or application yet.
   */
  @Override
  public NoticeListModel get() {
    NoticeListModel instance = newInstance(repositoryManagerProvider.get());
    NoticeListModelInjector.injectGson(instance, gsonProvider.get());
    NoticeListModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NoticeListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor-only path: the returned model has no Gson or Application set.
   */
  public static NoticeListModel newInstance(IRepositoryManager repositoryManager) {
    return new NoticeListModel(repositoryManager);
  }
}
