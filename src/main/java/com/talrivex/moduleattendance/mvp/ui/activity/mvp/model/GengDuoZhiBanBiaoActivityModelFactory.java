/*
 * Builds GengDuoZhiBanBiaoActivityModel objects from three providers. get() constructs the model
 * with the repository manager, then sets Gson and then Application through the members injector.
 * The factory keeps no instance, so every get() makes a new model, and DaggerActivityComponent's
 * DoubleCheck wrapper is what limits it to one.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class GengDuoZhiBanBiaoActivityModelFactory implements dagger.internal.Factory<GengDuoZhiBanBiaoActivityModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public GengDuoZhiBanBiaoActivityModelFactory(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GengDuoZhiBanBiaoActivityModel get() {
    // Each provider is asked once per call here. With the component's providers, every model
    // creation re-reads all three values from AppComponent.
    GengDuoZhiBanBiaoActivityModel instance = newInstance(repositoryManagerProvider.get());
    GengDuoZhiBanBiaoActivityModelMembersInjector.injectGson(instance, gsonProvider.get());
    GengDuoZhiBanBiaoActivityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GengDuoZhiBanBiaoActivityModelFactory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new GengDuoZhiBanBiaoActivityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only constructs the model, so a caller using newInstance directly receives a model whose gson
   * and application remain null.
   */
  public static GengDuoZhiBanBiaoActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new GengDuoZhiBanBiaoActivityModel(repositoryManager);
  }
}
