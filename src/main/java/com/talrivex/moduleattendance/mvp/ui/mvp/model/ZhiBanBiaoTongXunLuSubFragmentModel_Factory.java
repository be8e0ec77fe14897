/*
 * Builds ZhiBanBiaoTongXunLuSubFragmentModel as a Dagger Factory in two steps. get() constructs
 * the model through newInstance with only the repository manager, then sets gson and application
 * through the members injector. Each get() asks every provider once and returns a new model, since
 * the factory keeps no instance. create is a static equivalent of the constructor.
 */
package com.talrivex.moduleattendance.mvp.ui.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhiBanBiaoTongXunLuSubFragmentModel_Factory implements Factory<ZhiBanBiaoTongXunLuSubFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ZhiBanBiaoTongXunLuSubFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZhiBanBiaoTongXunLuSubFragmentModel get() {
    // Constructor injection comes first and field injection follows, so gson and application are
    // still null while the constructor runs.
    ZhiBanBiaoTongXunLuSubFragmentModel instance = newInstance(repositoryManagerProvider.get());
    ZhiBanBiaoTongXunLuSubFragmentModel_MembersInjector.injectGson(instance, gsonProvider.get());
    ZhiBanBiaoTongXunLuSubFragmentModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ZhiBanBiaoTongXunLuSubFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ZhiBanBiaoTongXunLuSubFragmentModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only constructs the model. A caller using it directly gets gson and application left null
   * unless it sets them itself.
   */
  public static ZhiBanBiaoTongXunLuSubFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new ZhiBanBiaoTongXunLuSubFragmentModel(repositoryManager);
  }
}
