/*
 * Produces MeetingSignListSubModel for Dagger. newInstance runs the constructor, which only hands
 * the repository manager to BaseModel. get() then sets gson and application through
 * MeetingSignListSubModelMembersInjector, using values from the stored providers. Each get()
 * returns a new model, and the factory holds nothing but the three providers.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MeetingSignListSubModelFactory implements Factory<MeetingSignListSubModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MeetingSignListSubModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MeetingSignListSubModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MeetingSignListSubModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MeetingSignListSubModel newInstance(IRepositoryManager repositoryManager) {
    return new MeetingSignListSubModel(repositoryManager);
  }

  @Override
  public MeetingSignListSubModel get() {
    // The constructor leaves gson and application null, so a model taken straight from newInstance
    // has both fields null until the two injector calls below fill them.
    MeetingSignListSubModel instance = newInstance(repositoryManagerProvider.get());
    MeetingSignListSubModelMembersInjector.injectGson(instance, gsonProvider.get());
    MeetingSignListSubModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
