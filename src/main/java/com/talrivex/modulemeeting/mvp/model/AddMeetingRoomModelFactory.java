/*
 * Builds AddMeetingRoomModel objects for Dagger. The three providers are stored once at
 * construction. Each get() call makes a new model through newInstance with the repository manager,
 * then sets its gson and application fields through AddMeetingRoomModelMembersInjector.
 * Constructor injection runs before field injection, so the model's constructor cannot rely on
 * those two fields being set.
 */
package com.talrivex.modulemeeting.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddMeetingRoomModelFactory implements Factory<AddMeetingRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddMeetingRoomModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AddMeetingRoomModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new AddMeetingRoomModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static so code that already holds a repository manager can build the model without providers;
   * gson and application are then left to the injector.
   */
  public static AddMeetingRoomModel newInstance(IRepositoryManager repositoryManager) {
    return new AddMeetingRoomModel(repositoryManager);
  }

  @Override
  public AddMeetingRoomModel get() {
    // Each provider's get() runs once per model built, so whether models share a Gson or
    // Application depends on how those providers are scoped.
    AddMeetingRoomModel instance = newInstance(repositoryManagerProvider.get());
    AddMeetingRoomModelMembersInjector.injectGson(instance, gsonProvider.get());
    AddMeetingRoomModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
