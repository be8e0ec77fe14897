/*
 * Builds NoticeListNewModel instances for Dagger: the repository manager is passed to the
 * constructor, and Gson and the Application are then handed to NoticeListNewModelInjector's
 * setGson and setApplication. Providers are only queried when get() runs.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeListNewModelFactory implements Factory<NoticeListNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeListNewModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new model per call; the injector calls run after the constructor, so the model's
   * constructor sees neither Gson nor Application.
   */
  @Override
  public NoticeListNewModel get() {
    NoticeListNewModel instance = newInstance(repositoryManagerProvider.get());
    NoticeListNewModelInjector.setGson(instance, gsonProvider.get());
    NoticeListNewModelInjector.setApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; nothing is resolved until get() is called.
   */
  public static NoticeListNewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeListNewModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NoticeListNewModel newInstance(IRepositoryManager repositoryManager) {
    return new NoticeListNewModel(repositoryManager);
  }
}
