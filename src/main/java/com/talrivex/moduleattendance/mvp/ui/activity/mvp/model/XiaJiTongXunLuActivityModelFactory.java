/*
 * Creates XiaJiTongXunLuActivityModel instances. get() first builds the model with the repository
 * manager, then injects Gson and Application in that order. No instance is kept, so each get()
 * returns a new model unless the caller wraps this factory, as
 * DaggerXiaJiTongXunLuActivityComponent does with DoubleCheck.
 */
package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

public final class XiaJiTongXunLuActivityModelFactory implements dagger.internal.Factory<XiaJiTongXunLuActivityModel> {
  private final javax.inject.Provider<IRepositoryManager> repositoryManagerProvider;

  private final javax.inject.Provider<Gson> gsonProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  public XiaJiTongXunLuActivityModelFactory(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public XiaJiTongXunLuActivityModel get() {
    // Every call draws a fresh value from each of the three providers, so field values reflect
    // whatever those providers return at creation time.
    XiaJiTongXunLuActivityModel instance = newInstance(repositoryManagerProvider.get());
    XiaJiTongXunLuActivityModelMembersInjector.injectGson(instance, gsonProvider.get());
    XiaJiTongXunLuActivityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static XiaJiTongXunLuActivityModelFactory create(
      javax.inject.Provider<IRepositoryManager> repositoryManagerProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new XiaJiTongXunLuActivityModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses field injection, so a model built here has gson and application still null.
   */
  public static XiaJiTongXunLuActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new XiaJiTongXunLuActivityModel(repositoryManager);
  }
}
