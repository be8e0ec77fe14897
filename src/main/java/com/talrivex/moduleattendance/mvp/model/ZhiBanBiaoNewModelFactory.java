/*
 * Provides ZhiBanBiaoNewModel objects to Dagger. The providers given to the constructor or to
 * create are stored unchanged. On each get the model is constructed with a repository manager,
 * then gets a Gson and an Application through ZhiBanBiaoNewModelInjector, so every call returns a
 * fresh model.
 */
package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZhiBanBiaoNewModelFactory implements Factory<ZhiBanBiaoNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZhiBanBiaoNewModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ZhiBanBiaoNewModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZhiBanBiaoNewModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model with the repository manager only; its gson and application fields are
   * filled later by the injector.
   */
  public static ZhiBanBiaoNewModel newZhiBanBiaoNewModel(IRepositoryManager repositoryManager) {
    return new ZhiBanBiaoNewModel(repositoryManager);
  }

  @Override
  public ZhiBanBiaoNewModel get() {
    // The two injector calls below write into this instance, so it must be created before them.
    ZhiBanBiaoNewModel instance = newZhiBanBiaoNewModel(repositoryManagerProvider.get());
    ZhiBanBiaoNewModelInjector.injectGson(instance, gsonProvider.get());
    ZhiBanBiaoNewModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
