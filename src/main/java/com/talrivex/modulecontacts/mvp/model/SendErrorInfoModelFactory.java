/*
 * Makes a new SendErrorInfoModel each time get() is called, with the repository manager given to
 * the constructor and gson and application set on its fields afterward. The factory never keeps a
 * model.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds SendErrorInfoModel with the repository manager, then sets its Gson and Application fields. */
public final class SendErrorInfoModelFactory implements dagger.internal.Factory<SendErrorInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SendErrorInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendErrorInfoModel get() {
    // Because the two fields are written after this line, the constructor has only the repository
    // manager to work with.
    SendErrorInfoModel instance = new SendErrorInfoModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Wraps the three providers in a new factory, the same as the public constructor does.
   */
  public static SendErrorInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SendErrorInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
