/*
 * Creates NoticeDetailModel instances. Each get() passes the repository manager to the
 * constructor, then assigns gson and application from their providers.
 */
package com.talrivex.modulenotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeDetailModelFactory implements Factory<NoticeDetailModel> {

  private final Provider<IRepositoryManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeDetailModelFactory(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Unscoped: two calls yield two different models, with each provider asked once per call.
   */
  @Override
  public NoticeDetailModel get() {
    NoticeDetailModel instance = newInstance(managerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Only stores the providers. Nothing is read or validated until get(), so a null provider fails
   * at that point.
   */
  public static NoticeDetailModelFactory create(Provider<IRepositoryManager> managerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NoticeDetailModelFactory(managerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from the manager alone. get() adds gson and application afterwards.
   */
  public static NoticeDetailModel newInstance(IRepositoryManager manager) {
    return new NoticeDetailModel(manager);
  }
}
