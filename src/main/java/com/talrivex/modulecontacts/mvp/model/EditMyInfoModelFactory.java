/*
 * Builds a new EditMyInfoModel each time get() is called: the repository manager is passed to the
 * constructor, then gson and application are set by field assignment. DaggerEditMyInfoComponent
 * caches the result through DoubleCheck; the factory itself keeps nothing.
 */
package com.talrivex.modulecontacts.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

/** Builds EditMyInfoModel with the repository manager, then sets its Gson and Application fields. */
public final class EditMyInfoModelFactory implements dagger.internal.Factory<EditMyInfoModel> {
  /**
   * Each provider is read only in get(), so a dependency is not touched when the factory is built,
   * only when a model is requested.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public EditMyInfoModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EditMyInfoModel get() {
    // Gson and application are assigned only after this constructor returns.
    EditMyInfoModel instance = new EditMyInfoModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static EditMyInfoModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new EditMyInfoModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
