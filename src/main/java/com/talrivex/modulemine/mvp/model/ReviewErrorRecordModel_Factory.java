/*
 * Creates a new ReviewErrorRecordModel on each get, with no caching of its own. The repository
 * manager goes into the constructor, and then Gson and the Application are written into the
 * model's fields. DaggerReviewErrorRecordComponent wraps this factory in DoubleCheck, so there it
 * is called once per component.
 */
package com.talrivex.modulemine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewErrorRecordModel_Factory implements Factory<ReviewErrorRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ReviewErrorRecordModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReviewErrorRecordModel get() {
    // The fields are written only after construction, so the constructor cannot yet use gson or
    // application.
    ReviewErrorRecordModel instance = newInstance(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ReviewErrorRecordModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ReviewErrorRecordModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds from the constructor argument alone and leaves gson and application unset until get
   * writes them.
   */
  public static ReviewErrorRecordModel newInstance(IRepositoryManager repositoryManager) {
    return new ReviewErrorRecordModel(repositoryManager);
  }
}
