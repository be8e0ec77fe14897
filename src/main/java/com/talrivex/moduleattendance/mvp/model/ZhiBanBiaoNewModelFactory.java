package com.talrivex.moduleattendance.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

import c.b.b_2;
import d.a.a_2;

/**
 * Every get() call builds a new ZhiBanBiaoNewModel, since nothing is cached here. Each caller gets
 * its own instance.
 */
public final class ZhiBanBiaoNewModelFactory implements b_2<ZhiBanBiaoNewModel> {
  private final a_2<l> repositoryManagerProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<Application> applicationProvider;

  public ZhiBanBiaoNewModelFactory(
      a_2<l> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ZhiBanBiaoNewModelFactory create(
      a_2<l> repositoryManagerProvider,
      a_2<Gson> gsonProvider,
      a_2<Application> applicationProvider) {
    return new ZhiBanBiaoNewModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes only the repository argument to the constructor. gson and application stay unset unless
   * the caller injects them afterwards.
   */
  public static ZhiBanBiaoNewModel newZhiBanBiaoNewModel(l repositoryManager) {
    return new ZhiBanBiaoNewModel(repositoryManager);
  }

  @Override
  public ZhiBanBiaoNewModel get() {
    ZhiBanBiaoNewModel instance = newZhiBanBiaoNewModel(repositoryManagerProvider.get());
    // These fields are set only after the constructor has returned, so the model's constructor
    // must not use gson or application.
    ZhiBanBiaoNewModelInjector.injectGson(instance, gsonProvider.get());
    ZhiBanBiaoNewModelInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
