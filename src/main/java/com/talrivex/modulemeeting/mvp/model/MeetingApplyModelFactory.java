/*
 * Supplies MeetingApplyModel to Dagger. The repository manager provider feeds the constructor. The
 * Gson and Application providers feed MeetingApplyModelMembersInjector once the object exists.
 * Each get() returns a newly constructed model and queries all three providers again, so nothing
 * is cached in the factory. The static create and newInstance let callers build the factory or a
 * bare model without an instance of this class.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeetingApplyModelFactory implements Factory<MeetingApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MeetingApplyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MeetingApplyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MeetingApplyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MeetingApplyModel newInstance(IRepositoryManager repositoryManager) {
    return new MeetingApplyModel(repositoryManager);
  }

  @Override
  public MeetingApplyModel get() {
    // The two injector calls must follow newInstance; until they run, the model's gson and
    // application fields have not been set by this factory.
    MeetingApplyModel instance = newInstance(repositoryManagerProvider.get());
    MeetingApplyModelMembersInjector.injectGson(instance, gsonProvider.get());
    MeetingApplyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
