/*
 * Produces XinZengZhiBanBiaoActivityModel objects from three providers. get() constructs the model
 * with the repository manager, then injects Gson, then Application. Because nothing is cached,
 * each get() yields a distinct model, and any single-instance behavior must come from a wrapper
 * around this factory.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class XinZengZhiBanBiaoModelFactory implements dagger.internal.Factory<XinZengZhiBanBiaoActivityModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public XinZengZhiBanBiaoModelFactory(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public XinZengZhiBanBiaoActivityModel get() {
    // Each provider is queried once per get(), so two calls create two models and read every
    // provider twice.
    XinZengZhiBanBiaoActivityModel instance = newInstance(repositoryManagerProvider.get());
    XinZengZhiBanBiaoActivityModelMembersInjector.injectGson(instance, gsonProvider.get());
    XinZengZhiBanBiaoActivityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static XinZengZhiBanBiaoModelFactory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new XinZengZhiBanBiaoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs without injecting fields, which leaves gson and application null on the returned
   * model.
   */
  public static XinZengZhiBanBiaoActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new XinZengZhiBanBiaoActivityModel(repositoryManager);
  }
}
