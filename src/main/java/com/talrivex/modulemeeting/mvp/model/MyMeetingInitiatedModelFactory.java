/*
 * Supplies MyMeetingInitiatedModel to Dagger. The repository manager provider feeds the
 * constructor, and the Gson and Application providers feed MyMeetingInitiatedModelMembersInjector
 * once the object exists. Every get() builds a fresh model and asks all three providers again, so
 * the factory itself stores no instances.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyMeetingInitiatedModelFactory implements Factory<MyMeetingInitiatedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyMeetingInitiatedModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyMeetingInitiatedModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyMeetingInitiatedModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyMeetingInitiatedModel newInstance(IRepositoryManager repositoryManager) {
    return new MyMeetingInitiatedModel(repositoryManager);
  }

  @Override
  public MyMeetingInitiatedModel get() {
    // The constructor sets neither gson nor application, so both stay null on a model from
    // newInstance until the injector calls that follow.
    MyMeetingInitiatedModel instance = newInstance(repositoryManagerProvider.get());
    MyMeetingInitiatedModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyMeetingInitiatedModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
