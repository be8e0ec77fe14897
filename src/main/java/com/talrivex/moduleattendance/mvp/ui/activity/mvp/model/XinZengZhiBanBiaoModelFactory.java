package com.talrivex.moduleattendance.mvp.ui.activity.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.c.l;

/**
 * Builds the model with only the l, then fills gson and application, which the constructor does
 * not take.
 */
public final class XinZengZhiBanBiaoModelFactory implements c.b.b_2<XinZengZhiBanBiaoActivityModel> {
  private final d.a.a_2<l> repositoryManagerProvider;

  private final d.a.a_2<Gson> gsonProvider;

  private final d.a.a_2<Application> applicationProvider;

  public XinZengZhiBanBiaoModelFactory(
      d.a.a_2<l> repositoryManagerProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public XinZengZhiBanBiaoActivityModel get() {
    // The fields are injected after construction, so the model cannot use gson or application
    // while its constructor runs.
    XinZengZhiBanBiaoActivityModel instance = newInstance(repositoryManagerProvider.get());
    XinZengZhiBanBiaoActivityModelMembersInjector.injectGson(instance, gsonProvider.get());
    XinZengZhiBanBiaoActivityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static XinZengZhiBanBiaoModelFactory create(
      d.a.a_2<l> repositoryManagerProvider,
      d.a.a_2<Gson> gsonProvider,
      d.a.a_2<Application> applicationProvider) {
    return new XinZengZhiBanBiaoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * This path skips field injection, so a model made here keeps gson and application null.
   */
  public static XinZengZhiBanBiaoActivityModel newInstance(l repositoryManager) {
    return new XinZengZhiBanBiaoActivityModel(repositoryManager);
  }
}
