/*
 * Creates MyMeetingModel instances for Dagger. get() constructs the model with the repository
 * manager through newInstance, then passes the Gson and Application providers' values to
 * MyMeetingModelMembersInjector. The providers are stored at construction and asked again on every
 * get(), and each call returns a new model.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyMeetingModelFactory implements Factory<MyMeetingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyMeetingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MyMeetingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MyMeetingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyMeetingModel newInstance(IRepositoryManager repositoryManager) {
    return new MyMeetingModel(repositoryManager);
  }

  @Override
  public MyMeetingModel get() {
    // MyMeetingModel's constructor leaves gson and application null, so the two injector calls
    // must follow before the model is handed out.
    MyMeetingModel instance = newInstance(repositoryManagerProvider.get());
    MyMeetingModelMembersInjector.injectGson(instance, gsonProvider.get());
    MyMeetingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
