package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a MeetingApplyModel on every get(). The repository manager enters through the
 * constructor, while gson and application are set as fields.
 */
public final class MeetingApplyModelFactory implements Factory<MeetingApplyModel> {
  private final Provider<IRepositoryManager> paramsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MeetingApplyModelFactory(Provider<IRepositoryManager> paramsProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.paramsProvider = paramsProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MeetingApplyModelFactory create(Provider<IRepositoryManager> paramsProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MeetingApplyModelFactory(paramsProvider, gsonProvider, applicationProvider);
  }

  /**
   * Uses only the repository manager, so gson and application are null on the returned instance.
   */
  public static MeetingApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new MeetingApplyModel(repositoryManager);
  }

  @Override
  public MeetingApplyModel get() {
    // The fields are injected only after this instance exists, never before.
    MeetingApplyModel instance = newInstance(paramsProvider.get());
    MeetingApplyModelMembersInjector.injectGson(instance, gsonProvider.get());
    MeetingApplyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
